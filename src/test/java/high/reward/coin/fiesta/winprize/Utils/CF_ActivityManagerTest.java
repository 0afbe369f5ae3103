package high.reward.coin.fiesta.winprize.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import high.reward.coin.fiesta.winprize.Activity.CF_MyLogin;
import high.reward.coin.fiesta.winprize.Host;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CF_ActivityManagerTest {

    @Test
    public void countsEachOpenOfTheAppAndStartsTodaysCountAfresh() throws Exception {
        Host.startProviders();
        CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
        prefs.putInt("totalOpen", 7);
        prefs.putInt("todayOpen", 7);
        prefs.putString("todayOpenDate", "2000-01-01");

        ActivityController<CF_MyLogin> screen = Robolectric.buildActivity(CF_MyLogin.class).setup();
        assertEquals(8, prefs.getInt("totalOpen"));
        assertEquals(1, prefs.getInt("todayOpen"));

        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        assertEquals(9, prefs.getInt("totalOpen"));
        assertEquals(2, prefs.getInt("todayOpen"));
    }
}
