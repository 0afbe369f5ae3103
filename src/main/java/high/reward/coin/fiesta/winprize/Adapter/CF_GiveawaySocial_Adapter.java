/*
 * Binds a list of CF_Item_IconList entries to rows inflated from item_giveaway_social_icons. Each
 * row shows a title and an icon, which is either a Lottie animation or a Glide-loaded image.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its views once and registers
 * itself as the row's click handler. onBindViewHolder then picks the icon path for each item and
 * first resets every icon view, so recycled rows drop their old state. Taps reach the
 * ClickListener given to the constructor as a layout position. The list is kept by reference, so
 * the owner must notify the adapter after changing it.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import high.reward.coin.fiesta.winprize.Activity.CF_GiveawayGift;
import high.reward.coin.fiesta.winprize.Models.CF_Item_IconList;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

public class CF_GiveawaySocial_Adapter extends RecyclerView.Adapter<CF_GiveawaySocial_Adapter.ViewHolder> {
    public final Activity activity;
    public final List<CF_Item_IconList> items;
    /**
     * Receives the tapped row's position; the owner resolves it against its own copy of the same
     * list.
     */
    public final ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * Only a CF_GiveawayGift can be passed, but it is stored as a plain Activity, which is all
     * that Glide and the dimension lookups below need.
     */
    public CF_GiveawaySocial_Adapter(CF_GiveawayGift activity, List<CF_Item_IconList> items, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.activity = activity;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);

            lottieView = view.findViewById(R.id.ivLottie);
            iconView = view.findViewById(R.id.ivIcon);
            progressBar = view.findViewById(R.id.probr);
            titleView = view.findViewById(R.id.txtTitleStory);
            // The whole row is the click target, and the holder itself is the listener, so binding
            // never has to set a new listener.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // getLayoutPosition gives the row's place in the latest layout, which can differ from
            // the adapter position while an update is pending. It is NO_POSITION (-1) if the row
            // is not laid out.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_giveaway_social_icons, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The spinner is shown on every bind because holders are recycled; a Lottie URL, a Glide
        // load that ends either way, or a blank icon hides it again.
        viewHolder.progressBar.setVisibility(View.VISIBLE);

        // A blank icon skips both branches, so neither icon view shows, rather than whichever
        // its previous item left behind.
        viewHolder.iconView.setVisibility(View.GONE);
        viewHolder.lottieView.setVisibility(View.GONE);
        if (CF_Common.isBlank(items.get(position).getIcon())) viewHolder.progressBar.setVisibility(View.GONE);
        if (!CF_Common.isBlank(items.get(position).getIcon())) {
            // Any icon string containing ".json" anywhere, such as ".../star.json?v=2", takes the
            // Lottie path; every other non-blank string goes to Glide.
            if (items.get(position).getIcon().contains(".json")) {
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.VISIBLE);
                CF_Common.loadLottieFromUrl(viewHolder.lottieView, items.get(position).getIcon());
                viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // On this path the spinner is hidden as soon as the load is started, not when the
                // animation arrives.
                viewHolder.progressBar.setVisibility(View.GONE);
            } else {
                viewHolder.iconView.setVisibility(View.VISIBLE);
                viewHolder.lottieView.setVisibility(View.GONE);
                // The request is tied to the activity's lifecycle and decodes the image at the
                // dim_50 size in both width and height. Both callbacks return false, so Glide
                // still puts the result, or its error drawable, into iconView.
                Glide.with(activity).load(items.get(position).getIcon()).override(activity.getResources().getDimensionPixelSize(R.dimen.dim_50),
                        activity.getResources().getDimensionPixelSize(R.dimen.dim_50)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).into(viewHolder.iconView);
            }
        }

        viewHolder.titleView.setText(items.get(position).getTitle());

        // The flag is compared as the string "1"; null or any other value skips this block.
        if (items.get(position).getIsBlink() != null && items.get(position).getIsBlink().equals("1")) {
            // Opacity runs from 0.3 to 1.0. With REVERSE and INFINITE, each 500 ms leg alternates
            // direction, so one fade up and back down spans 1000 ms.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
