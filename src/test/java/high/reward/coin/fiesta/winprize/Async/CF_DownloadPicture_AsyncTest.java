/*
 * Runs CF_DownloadPicture_Async on a plain Robolectric activity, copying a local file URI into the
 * app's files folder as if downloading it. The success test checks the bytes copied and the
 * chooser wrapping a share intent with a FileProvider content URI, and the failure test checks
 * that nothing is started and an alert explains why. execute().get() waits for the background
 * work, then idling the main looper runs the result step that starts the share or shows the alert.
 */
package high.reward.coin.fiesta.winprize.Async;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CF_DownloadPicture_AsyncTest {

    /**
     * Reflection reaches the private static cache and empties it before every test.
     */
    @Before
    public void clearFileProviderCache() throws Exception {
        // FileProvider keeps its roots in a static cache, which outlives the data folder of an earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void downloadsThePictureAndSharesItThroughTheFileProvider() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        byte[] picture = new byte[5000];
        // Values wrap every 256 bytes, so a truncated or misordered copy fails the byte
        // comparison.
        for (int i = 0; i < picture.length; i++) {
            picture[i] = (byte) i;
        }
        File source = new File(activity.getCacheDir(), "source.png");
        Files.write(source.toPath(), picture);
        File target = new File(activity.getFilesDir(), "shared.png");

        CF_DownloadPicture_Async task = new CF_DownloadPicture_Async(activity, target, source.toURI().toString(), "Join me", "0");
        // get() blocks until the background copy ends; the share intent is only started once the
        // main looper is idled.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(picture, Files.readAllBytes(target.toPath()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("Join me", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Winprize", share.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI proves the file went through the provider, not as a file URI.
        assertEquals("content://high.reward.coin.fiesta.winprize.provider/files/shared.png", uri.toString());
    }

    @Test
    public void aFailedDownloadSharesNothingAndSaysSo() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File missing = new File(activity.getCacheDir(), "missing.png");
        // The source file is never written, so reading its URI fails like a lost connection.
        new CF_DownloadPicture_Async(activity, new File(activity.getFilesDir(), "shared.png"), missing.toURI().toString(), "Join me", "0").execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Oops! The picture could not be downloaded. please check your internet connection & try again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
