/*
 * Tests the UPI QR scan screen. The upload button must start an ACTION_GET_CONTENT pick. When that
 * pick returns a content URI holding a PNG of a real QR code, the screen decodes the image and
 * shows the server's verdict on the payee id. The PNG is drawn in the JVM with ZXing's
 * QRCodeWriter and javax.imageio and served through the shadow ContentResolver. The DecodingMedia
 * shadow then turns it into a bitmap, and native graphics mode makes BitmapFactory return real
 * pixels.
 */
package high.reward.coin.fiesta.winprize.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import high.reward.coin.fiesta.winprize.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The UPI QR scan: a gallery image is decoded by ZXing and its UPI id validated by the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CF_ScanTest.DecodingMedia.class)
public class CF_ScanTest extends HomeTap {
    /** Gallery images as a device reads them: Robolectric's own MediaStore shadow answers every image with a blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is the one registered for this URI on the shadow ContentResolver;
            // try-with-resources closes it once decoding ends.
            try (InputStream input = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(input);
            }
        }
    }

    @Test
    public void aQrImageFromTheGalleryDecodesToItsUpiIdWhichValidates() throws Exception {
        // The intent comes from the home screen's navigation for screen number 26, as a user tap
        // would produce it.
        CF_Scan scan = Robolectric.buildActivity(CF_Scan.class, HomeTap.open("26")).setup().get();
        scan.findViewById(R.id.btnUpload).performClick();
        // The pick request is kept so that receiveResult below can answer that exact request.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The pa parameter, asha@okbank, is the id the screen must pull out of the decoded link.
        BitMatrix qr = new QRCodeWriter().encode("upi://pay?pa=asha@okbank&pn=Asha", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage picture = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Each matrix cell becomes one pixel, black when set and white otherwise, giving a 300 by
        // 300 image.
        for (int x = 0; x < qr.getWidth(); x++) {
            for (int y = 0; y < qr.getHeight(); y++) {
                picture.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "PNG", png);
        // Any content URI works, since the resolver returns the stream registered for it on the
        // next line.
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(scan.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // Answering with RESULT_OK and the URI as data drives the screen's result handling, which,
        // as the assertion shows, decodes the image and validates the id.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));

        // upiModel is filled only once the validation reply has been handled on the main looper.
        await(() -> scan.upiModel != null);
        assertEquals("asha@okbank is a valid UPI id.", ((TextView) scan.findViewById(R.id.tvMessage)).getText().toString());
    }
}
