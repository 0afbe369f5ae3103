/*
 * Binds a RecyclerView of home tiles, each drawn from the image URL of a BottomGrid entry, with
 * one layout for every position. onBindViewHolder first resets the tile, then chooses by
 * substring. A URL containing ".json" plays as Lottie, one containing ".gif" loads with Glide into
 * the GIF view, and any other loads with Glide into the banner view. Each path hides the progress
 * bar once its media first shows or the load fails, and taps report the layout position to the
 * ClickListener.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import high.reward.coin.fiesta.winprize.Models.BottomGrid;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder to MyViewHolder, the
 * only holder this class creates.
 */
public class HomeBottomSheet extends RecyclerView.Adapter {
    /**
     * Every element is cast to BottomGrid on each bind.
     */
    public final List items;
    public final ClickListener clickListener;
    public final Activity activity;

    /**
     * The list is kept by reference, not copied.
     */
    public HomeBottomSheet(Activity activity, List items, ClickListener clickListener) {
        this.activity = activity;
        this.items = items;
        this.clickListener = clickListener;

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is no getItemViewType override, so every position gets cf_home_bottom_grid.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cf_home_bottom_grid, parent, false);
        return new MyViewHolder(view);


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Shown on every bind and hidden by a load that ends either way, the first animation start,
        // or a null image.
        myViewHolder.progressBar.setVisibility(View.VISIBLE);
        // With a null image, no media view shows, rather than a recycled holder's previous
        // content.
        myViewHolder.gifImage.setVisibility(View.GONE);
        myViewHolder.bannerImage.setVisibility(View.GONE);
        myViewHolder.lottieView.setVisibility(View.GONE);
        // A null image leaves all three media views hidden and the progress bar hidden too.
        if (((BottomGrid) items.get(position)).getImage() == null) myViewHolder.progressBar.setVisibility(View.GONE);
        if (((BottomGrid) items.get(position)).getImage() != null) {
            // Uses contains, not endsWith, so "tile.json?v=2" still plays as Lottie. A URL holding
            // both ".json" and ".gif" takes this branch, since it is tested first.
            if (((BottomGrid) items.get(position)).getImage().contains(".json")) {
                myViewHolder.gifImage.setVisibility(View.GONE);
                myViewHolder.bannerImage.setVisibility(View.GONE);
                myViewHolder.lottieView.setVisibility(View.VISIBLE);
                CF_Common.loadLottieFromUrl(myViewHolder.lottieView, ((BottomGrid) items.get(position)).getImage());
                // The animation loops without end. Unlike the Glide paths, the progress bar waits
                // for the animation to start.
                myViewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // The listener of the last bind is removed before one is added, so a recycled holder
                // keeps one. The null check inside protects against a layout without a probr view.
                myViewHolder.lottieView.removeAllAnimatorListeners();
                myViewHolder.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (myViewHolder.progressBar != null) {
                            myViewHolder.progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else if (((BottomGrid) items.get(position)).getImage().contains(".gif")) {
                // Tested only after ".json", so "spin.gif" lands here. It loads as a Drawable into
                // gifImage, which lets Glide animate a GIF.
                myViewHolder.gifImage.setVisibility(View.VISIBLE);
                myViewHolder.lottieView.setVisibility(View.GONE);
                myViewHolder.bannerImage.setVisibility(View.GONE);

                Glide.with(activity)
                        .load(((BottomGrid) items.get(position)).getImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (myViewHolder.progressBar != null) {
                                    myViewHolder.progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide; the progress bar
                                // is hidden, as nothing more will load.
                                myViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(myViewHolder.gifImage);
            } else {
                // Any other URL, such as "tile.png", goes to bannerImage and the other two views
                // stay hidden.
                myViewHolder.gifImage.setVisibility(View.GONE);
                myViewHolder.lottieView.setVisibility(View.GONE);
                myViewHolder.bannerImage.setVisibility(View.VISIBLE);
                // Loads as a Drawable with no size override, so Glide fits it to the banner view.
                Glide.with(activity)
                        .load(((BottomGrid) items.get(position)).getImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (myViewHolder.progressBar != null) {
                                    myViewHolder.progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Hidden on failure as well, so the bar does not stay up for a
                                // tile that will not load.
                                myViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(myViewHolder.bannerImage);
            }
        }

    }

    @Override
    public final int getItemCount() {
        // One tile per entry, including entries with a null image.
        return this.items.size();
    }

    /**
     * Views are found once per inflated tile, and the whole tile is the click target.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView bannerImage;
        public final ProgressBar progressBar;
        public final LottieAnimationView lottieView;
        public final ImageView gifImage;

        public MyViewHolder(View v) {
            super(v);
            bannerImage = v.findViewById(R.id.ivBanner);
            progressBar = v.findViewById(R.id.probr);
            lottieView = v.findViewById(R.id.ivLottieView);
            gifImage = v.findViewById(R.id.ivGIF);
            LinearLayout layoutContent = v.findViewById(R.id.layoutContent);
            LinearLayout cardContent = v.findViewById(R.id.cardContent);
            v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Every entry is a tile, so the layout position indexes items directly.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    public interface ClickListener {
        void onItemClick(int pos);
    }

}
