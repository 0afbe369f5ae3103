/*
 * Robolectric tests of the help, contact and more-apps screens. Each is built from the intent
 * HomeTap.open gives for home action 22, 23 or 24 and loads from the test backend. A tap on a
 * question adds its answer row below it, and an empty FAQ swaps the list for a no-data image. The
 * contact screen lists a ticket's messages in order, and a tap on an app opens its store page.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Help (FAQ), contact us and more apps, each opened from the home screen against the stand-in. */
public class CF_QAHelpTest extends HomeTap {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void anAnswerExpandsUnderItsQuestion() throws Exception {
        CF_QAHelp help = Robolectric.buildActivity(CF_QAHelp.class, HomeTap.open("22")).setup().get();
        await(() -> help.qaModel != null);
        // Idling 100 ms lets the list lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView faq = help.findViewById(R.id.rvFAQs);
        // Two rows show before any tap.
        assertEquals(2, faq.getChildCount());
        assertEquals("When is my redeem paid?", text(faq.getChildAt(1), R.id.tvQuestion));

        // The tap adds the answer as the next row, so two rows become three with the answer at
        // index 2.
        faq.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, faq.getChildCount());
        assertEquals("A pending redeem is paid within 48 hours.", text(faq.getChildAt(2), R.id.tvAnswer));
    }

    @Test
    public void anEmptyFaqShowsTheNoDataImage() throws Exception {
        // An empty JSON array makes the FAQ reply hold no questions.
        server.setFaq("[]");
        CF_QAHelp help = Robolectric.buildActivity(CF_QAHelp.class, HomeTap.open("22")).setup().get();
        await(() -> help.qaModel != null);
        assertEquals(View.VISIBLE, help.findViewById(R.id.ivNoData).getVisibility());
        // With no data the list is GONE and not just empty.
        assertEquals(View.GONE, help.findViewById(R.id.rvFAQs).getVisibility());
    }

    @Test
    public void contactUsShowsTheUsersTicketWithItsReplies() throws Exception {
        // The home screen's "Contact us" item (id 165) passes its own id.
        CF_ContactUs contact = Robolectric.buildActivity(CF_ContactUs.class, HomeTap.open("23").putExtra("id", "165")).setup().get();
        await(() -> contact.ticketDetailsModel != null);
        LinearLayout messages = contact.findViewById(R.id.layoutReply);
        // Four views are added to the reply layout: index 0 holds the question, and indexes 1 and
        // 3 hold answers.
        assertEquals(4, messages.getChildCount());
        assertEquals("My redeem of \u20b910 is still pending.", text(messages.getChildAt(0), R.id.tvQuestion));
        assertEquals("It is paid within 48 hours of the request.", text(messages.getChildAt(1), R.id.tvAnswer));
        assertEquals("Waiting for a reply from support.", text(messages.getChildAt(3), R.id.tvAnswer));
    }

    @Test
    public void aTapOnAnAppOpensItsStorePage() throws Exception {
        CF_MoreApps apps = Robolectric.buildActivity(CF_MoreApps.class, HomeTap.open("24")).setup().get();
        await(() -> apps.moreAppsModel != null);
        // Idling 100 ms lets the app list lay out its first row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = ((RecyclerView) apps.findViewById(R.id.rvMoreAppsList)).getChildAt(0);
        assertEquals("Quiz game", text(row, R.id.tvAppName));
        row.performClick();
        // The tap starts an ACTION_VIEW intent whose data is the Play Store details page for the
        // app's package.
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizgame"), store.getData());
    }
}
