/*
 * Downloads a picture from a URL into a caller-supplied file on a background thread, then hands it
 * to another app through a send intent. onPreExecute shows a non-cancellable dialog and
 * doInBackground streams the bytes. onPostExecute closes the dialog and then shows an error popup
 * or shares the file through a FileProvider URI. shareType "1" and "2" each aim the intent at one
 * fixed app package; any other value opens the system chooser.
 */
package high.reward.coin.fiesta.winprize.Async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class CF_DownloadPicture_Async extends AsyncTask {
    public final String url;
    public final String shareText;
    public final File file;
    public final Activity activity;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it exists only once the task has
     * been started with execute().
     */
    public ProgressDialog progressDialog;
    public final String shareType;

    public CF_DownloadPicture_Async(Activity activity, File file, String url, String shareText, String shareType) {
        this.activity = activity;
        this.url = url;
        this.shareText = shareText;
        this.file = file;
        this.shareType = shareType;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // When the activity is finishing the dialog is never shown, but onPostExecute still calls
        // dismiss on it.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        try (InputStream input = FirebasePerfUrlConnection.openStream(new URL(url));
             OutputStream output = new FileOutputStream(file)) {
            byte[] data = new byte[2048];
            int count;
            // Only count bytes are written, because the last read can fill less than the buffer; a
            // 5000-byte picture is copied as 2048, 2048 and 904.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            input.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            // No whole picture to share: onPostExecute tells the user instead of sharing the file.
            return e;
        }
        // A null result marks success; onPostExecute treats only an Exception result as a failed
        // download.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        if (result instanceof Exception) {
            CF_Common.showMessagePopup(activity, activity.getString(R.string.app_name), "Oops! The picture could not be downloaded. please check your internet connection & try again.", false);
            return;
        }
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.setType("image/*");
            // The type comes from a substring test on the URL, so "a.gif?size=2" also counts as a
            // GIF.
            if (url.contains(".gif")) {
                sharingIntent.setType("image/gif");
            } else {
                sharingIntent.setType("image/*");
            }
            // The read grant lets the receiving app open the content URI without holding storage
            // permission.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".provider", and the file must lie in a path
            // that provider exposes, otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", file);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            Log.e("#shareType", shareType);
            if (shareType.equals("1")) {
                Log.e("#telegram", "sdsdasa");
                sharingIntent.setPackage("org.telegram.messenger");
                activity.startActivity(sharingIntent);
            } else if (shareType.equals("2")) {
                sharingIntent.setPackage("com.whatsapp");
                activity.startActivity(sharingIntent);
            } else {
                activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
