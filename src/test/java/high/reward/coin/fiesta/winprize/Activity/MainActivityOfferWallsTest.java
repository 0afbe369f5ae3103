/*
 * Exercises the three offer-wall SDKs that the home screen sets up, against the local backend
 * server. startServer points the app's base URL and two SDK endpoints at that server and logs in
 * user 1. The tests tap entries in the home section titled Offer walls. The first entry must send
 * the SDK init and the app icon, then open an activity whose WebView loads the explore page. The
 * second opens a wall activity that loads its own page, and a third test checks only a log line
 * from SDK initialisation.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import high.reward.coin.fiesta.winprize.Controller.CF_AppController;
import high.reward.coin.fiesta.winprize.Host;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_ConstantsValues;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;
import io.melrafen.offerwall.ui.melraFenMainActivity;
import io.privonor.sdk.Privonor;
import io.privonor.sdk.PrivonorWallActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The MelraFen, Alvarel and Privonor offer walls as the home screen sets them up and opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityOfferWallsTest {
    /**
     * Started fresh for each test by startServer and stopped by stopServer.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        Host.startProviders();
        // The icon is installed before any activity starts, because the logo upload checked below
        // sends it as app_icon.png.
        Host.installAppIcon();
        server = BackendServer.start();
        CF_ConstantsValues.BASE_URL = server.url();
        // These static endpoints are set before any MainActivity is built, so the SDK requests
        // reach the local server.
        RetrofitInstance.URL_BASE = server.sdkUrl("melrafen");
        Privonor.WALL_URL = server.sdkUrl("privonor");
        // Mirrors the prefs a login of user 1 leaves, since this class does not extend
        // GameTestBase.
        CF_SharedPrefs.getInstance().putBoolean("isLogin", true);
        CF_SharedPrefs.getInstance().putString("userId", "1");
        CF_SharedPrefs.getInstance().putString("userToken", server.tokenOf("1"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void melraFenInitSendsSdkInitAndTheAppIcon() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer-wall section appears only after the home data reply, so offerWalls returns
        // null until then.
        Host.await(() -> offerWalls(home) != null);
        tap(offerWalls(home), 0);
        // Both requests are awaited before either body is read.
        Host.await(() -> !server.sdkReceived("/melrafen/sdkinit").isEmpty() && !server.sdkReceived("/melrafen/logo").isEmpty());
        String init = server.sdkReceived("/melrafen/sdkinit").get(0);
        // The body must carry app id 1016, account id 1036 and user id 1; init is passed as the
        // failure message so that a mismatch prints the whole body.
        assertTrue(init, init.contains("\"appId\":\"1016\"") && init.contains("\"userId\":\"1\"") && init.contains("\"accountId\":\"1036\""));
        String logo = server.sdkReceived("/melrafen/logo").get(0);
        // The icon goes up as a multipart form with the file name app_icon.png and an appId field.
        assertTrue(logo.contains("filename=\"app_icon.png\"") && logo.contains("name=\"appId\""));
    }

    @Test
    public void alvarelInitReachesItsListener() {
        // Setting up the home screen is enough to trigger this init; the test reads Robolectric's
        // captured log for tag CF_AppController.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("CF_AppController").stream()
                .anyMatch(log -> log.msg.equals("Alvarel offer wall initialised")));
    }

    @Test
    public void theHomeOfferWallEntriesOpenTheMelraFenAndPrivonorWalls() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.await(() -> offerWalls(home) != null);

        tap(offerWalls(home), 0);
        // This wall is started through the application context, so its intent is read from the
        // application's shadow rather than the activity's.
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(melraFenMainActivity.class.getName(), wall.getComponent().getClassName());
        melraFenMainActivity melraFen = Robolectric.buildActivity(melraFenMainActivity.class, wall).setup().get();
        // The loaded URL must begin with the explore path for appId 1016 and userId 1, and the
        // page it names must contain Offers.
        assertPage(shadowOf(melraFen.m.b).getLastLoadedUrl(), server.sdkUrl("melrafen") + "explore?appId=1016&userId=1");
        assertTrue(shadowOf(melraFen.o.getWindow().getDecorView()).innerText().contains(melraFen.getString(io.melrafen.offerwall.R.string.are_you_sure_you_want_to_exit_melrafen)));
        assertTrue(shadowOf(new DialogUsageAccess(melraFen).getWindow().getDecorView()).innerText().contains(melraFen.getString(io.melrafen.offerwall.R.string.usage_access_msg)));
        // Opening the wall must also request the user profile from the SDK endpoint.
        Host.await(() -> !server.sdkReceived("/melrafen/userprofile").isEmpty());

        tap(offerWalls(home), 1);
        // This wall is started from the home activity itself, so its intent is read from home's
        // shadow.
        wall = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivonorWallActivity.class.getName(), wall.getComponent().getClassName());
        PrivonorWallActivity privonor = Robolectric.buildActivity(PrivonorWallActivity.class, wall).setup().get();
        // The wall's WebView is taken as the first child of the activity's content view.
        WebView page = (WebView) ((ViewGroup) privonor.findViewById(android.R.id.content)).getChildAt(0);
        assertPage(shadowOf(page).getLastLoadedUrl(), server.sdkUrl("privonor") + "?userId=1");
    }

    /** The WebView's page is the stand-in's wall page. */
    private static void assertPage(String url, String expectedStart) throws Exception {
        // url is the failure message, so a wrong prefix prints the actual URL.
        assertTrue(url, url.startsWith(expectedStart));
        // The URL is fetched over a real connection, which proves the server serves the page and
        // not just that the WebView was pointed at it.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Offers"));
        }
    }

    /**
     * Returns the icon list of the section whose header reads Offer walls, or null while no such
     * section has been inflated.
     */
    private static RecyclerView offerWalls(MainActivity home) {
        ViewGroup sections = home.findViewById(R.id.layoutInflate);
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            TextView title = section.findViewById(R.id.txtTitleHeader);
            // Sections without a header view are skipped by the null check; contentEquals compares
            // the CharSequence without converting it first.
            if (title != null && "Offer walls".contentEquals(title.getText())) {
                return section.findViewById(R.id.rvIconlist);
            }
        }
        return null;
    }

    private static void tap(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 400 binds the visible rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
