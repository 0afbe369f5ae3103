package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Load failures are passed on to Glide as unhandled.
 */
class CF_PagerLogin_AdapterRequestListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // No view holder is attached to this listener
        throw null;
    }
}
