/*
 * Glide listener bound to one slide's ProgressBar. On success it hides the bar; on failure it
 * leaves the bar showing. Both callbacks return false, so Glide still sets the image or applies
 * its failure handling to the target.
 */
package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a slide's loader once its picture is ready. Load failures are passed on to Glide as
 * unhandled.
 */
class CF_PagerLogin_AdapterRequestListener implements RequestListener<Drawable> {
    /**
     * This is the progress bar of the holder whose bind created this listener.
     */
    private final ProgressBar loader;

    CF_PagerLogin_AdapterRequestListener(ProgressBar loader) {
        this.loader = loader;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Hiding the bar here, before Glide sets the drawable, happens only for a successful load.
        loader.setVisibility(View.GONE);
        return false;
    }
}
