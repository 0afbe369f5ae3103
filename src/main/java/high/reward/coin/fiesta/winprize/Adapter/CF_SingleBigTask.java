/*
 * Binds a list of home-screen task items into large cards in a RecyclerView. onCreateViewHolder
 * inflates each card and wraps it in a ViewHolder, which looks up its child views once and reports
 * taps to the ClickListener. onBindViewHolder then copies each item's texts, colours, label, blink
 * flags and media onto those views. Icons, GIFs and banners load through Glide, and Lottie files
 * load through CF_Common. The point-card colours are fixed per adapter and applied to every row,
 * while all other styling comes from the item at that position.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeData;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so binding gets a plain
 * RecyclerView.ViewHolder and casts it, and every list entry is cast to CF_Item_HomeData when it
 * is read.
 */
public class CF_SingleBigTask extends RecyclerView.Adapter {

    /**
     * The activity serves as the Glide request owner and as the source of fallback colours and
     * drawables.
     */
    public final Activity activity;
    /**
     * Only the reference passed to the constructor is stored, and each bind reads it by index, so
     * entries must be CF_Item_HomeData or the casts throw.
     */
    public final List elements;
    /**
     * onClick calls this without a null check, so a null listener throws on the first tap.
     */
    public final ClickListener clickListener;
    /**
     * This and pointTextColor apply to every row and are parsed with Color.parseColor on each
     * bind. Null or blank falls back to orange or white, and a non-blank string that parseColor
     * cannot read throws.
     */
    public final String pointBgColor;
    public final String pointTextColor;

    /**
     * Receives the holder's layout position, which is the index into the list as currently laid
     * out.
     */
    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the card's child views so that binding does no lookups. The whole card is the click
     * target.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView bannerImage, iconImage, gifImage;
        public final TextView pointsText, titleText, descriptionText, labelText, pointsLabel;
        public final ProgressBar progressBar;
        public final CardView pointCard, pointBgCard, contentCard;
        public final Button actionButton;
        public final LottieAnimationView lottieView;

        public final LinearLayout contentLayout;

        /**
         * Only itemView gets a click listener here, and actionButton gets none.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.ivBanner);
            progressBar = itemView.findViewById(R.id.probr);
            lottieView = itemView.findViewById(R.id.ivLottieView);
            labelText = itemView.findViewById(R.id.txtLable);
            iconImage = itemView.findViewById(R.id.ivIcon);
            pointsText = itemView.findViewById(R.id.txtRuppes);
            titleText = itemView.findViewById(R.id.txtTitle);
            descriptionText = itemView.findViewById(R.id.txtSubtitle);
            gifImage = itemView.findViewById(R.id.ivGIF);
            RelativeLayout storyLayout = itemView.findViewById(R.id.relStory);
            pointCard = itemView.findViewById(R.id.cardPoint);
            pointBgCard = itemView.findViewById(R.id.cardPointBg);
            pointsLabel = itemView.findViewById(R.id.lblPoints);
            actionButton = itemView.findViewById(R.id.btnAction);
            contentLayout = itemView.findViewById(R.id.layoutContent);
            contentCard = itemView.findViewById(R.id.cardContent);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition reports where the card is currently drawn, so the index matches
            // what the user tapped.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    /**
     * Stores its arguments as given. The colour strings are parsed only later, during binding.
     */
    public CF_SingleBigTask(Activity activity, List elements, String pointBgColor, String pointTextColor, ClickListener clickListener) {
        this.activity = activity;
        this.elements = elements;
        this.clickListener = clickListener;
        this.pointBgColor = pointBgColor;
        this.pointTextColor = pointTextColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself, and passing the
        // parent still lets the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_big_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder type.
        final ViewHolder holder = (ViewHolder) viewHolder;

        // The spinner is shown again on every bind because holders are recycled. An icon, banner
        // or GIF load that ends, either way, or a Lottie start hides it; an item with no icon and
        // no display image hides it at once.
        holder.progressBar.setVisibility(View.VISIBLE);
        if (((CF_Item_HomeData) elements.get(position)).getIcon() == null && ((CF_Item_HomeData) elements.get(position)).getDisplayImage() == null) holder.progressBar.setVisibility(View.GONE);
        // A null icon skips the load, and the clear leaves the recycled ImageView empty rather
        // than with the previous item's icon.
        Glide.with(activity).clear(holder.iconImage);
        if (((CF_Item_HomeData) elements.get(position)).getIcon() != null) {
            Glide.with(activity)
                    .load(((CF_Item_HomeData) elements.get(position)).getIcon())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (holder.progressBar != null) {
                                holder.progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    }).into(holder.iconImage);
        }

        // matches needs the whole string to equal "0", so "0" hides the point card while "00" or
        // "0.0" keep it shown. A null value changes neither, leaving the state the recycled card
        // last had.
        if (((CF_Item_HomeData) elements.get(position)).getPoints() != null) {
            if (((CF_Item_HomeData) elements.get(position)).getPoints().matches("0")) {
                holder.pointCard.setVisibility(View.GONE);
            } else {
                holder.pointCard.setVisibility(View.VISIBLE);
            }

        }

        // The label shows only when it has visible text, and it is hidden otherwise so a recycled
        // card does not keep a previous label.
        if (!CF_Common.isBlank((((CF_Item_HomeData) elements.get(position)).getLabel()))) {
            holder.labelText.setText(((CF_Item_HomeData) elements.get(position)).getLabel());
            holder.labelText.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setVisibility(View.GONE);
        }

        // A null or blank colour falls back to white here, as parseColor throws on a blank one.
        if (!CF_Common.isBlank(((CF_Item_HomeData) elements.get(position)).getLabelTextColor())) {
            holder.labelText.setTextColor(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getLabelTextColor()));
        } else {
            holder.labelText.setTextColor(activity.getColor(R.color.white));
        }

        // Only a null or empty string falls back to orange here. The tint is applied to the
        // label's existing background drawable instead of replacing it.
        if (((CF_Item_HomeData) elements.get(position)).getLabelBgColor() != null && ((CF_Item_HomeData) elements.get(position)).getLabelBgColor().length() > 0) {
            holder.labelText.getBackground().setTint(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getLabelBgColor()));
        } else {
            holder.labelText.getBackground().setTint(activity.getColor(R.color.orange));
        }

        // Every bind sets a colour, either the item's or white, so no recycled card keeps an
        // earlier row's background.
        if (!CF_Common.isBlank(((CF_Item_HomeData) elements.get(position)).getBgColor())) {
            holder.contentCard.setCardBackgroundColor(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getBgColor()));
        } else {
            holder.contentCard.setCardBackgroundColor(activity.getColor(R.color.white));
        }

        // Only the exact string "1" turns on the accent border and the pulse. The else branch
        // removes both, so a recycled card stops blinking.
        if (((CF_Item_HomeData) elements.get(position)).getIsNewLable() != null && ((CF_Item_HomeData) elements.get(position)).getIsNewLable().equals("1")) {
            holder.contentLayout.setBackground(activity.getDrawable(R.drawable.border_accent_rectangle));
            // Alpha runs from 0.3 to 1.0 in 400 ms and then reverses, so one full pulse takes 800
            // ms and repeats until cleared.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(400); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            holder.contentLayout.startAnimation(anim);
        } else {
            holder.contentLayout.setBackground(null);
            holder.contentLayout.clearAnimation();
        }

        // This blink runs on the label alone with a 500 ms half-cycle, so a full pulse takes 1000
        // ms. It is independent of the border pulse, and both can run at once.
        if (((CF_Item_HomeData) elements.get(position)).getIsBlink() != null && ((CF_Item_HomeData) elements.get(position)).getIsBlink().equals("1")) {
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            holder.labelText.startAnimation(anim);
        } else {
            holder.labelText.clearAnimation();
        }

        // These colours come from the adapter, not the item, so all rows share the same point
        // badge styling.
        if (!CF_Common.isBlank(pointBgColor)) {
            holder.pointBgCard.setCardBackgroundColor(Color.parseColor(pointBgColor));
        } else {
            holder.pointBgCard.setCardBackgroundColor(activity.getColor(R.color.orange));
        }
        if (!CF_Common.isBlank(pointTextColor)) {
            holder.pointsText.setTextColor(Color.parseColor(pointTextColor));
            holder.pointsLabel.setTextColor(Color.parseColor(pointTextColor));
        } else {
            holder.pointsText.setTextColor(activity.getColor(R.color.white));
            holder.pointsLabel.setTextColor(activity.getColor(R.color.white));
        }


        // Null points, title, description or button name skip setText, so the view keeps whatever
        // text it last held.
        if (((CF_Item_HomeData) elements.get(position)).getPoints() != null) {
            holder.pointsText.setText(((CF_Item_HomeData) elements.get(position)).getPoints());
        }

        if (((CF_Item_HomeData) elements.get(position)).getTitle() != null) {
            holder.titleText.setText(((CF_Item_HomeData) elements.get(position)).getTitle());
        }
        // Title and description colours always get a value, either the item's or the black_font
        // and grey_font defaults.
        if (!CF_Common.isBlank(((CF_Item_HomeData) elements.get(position)).getTitleTextColor())) {
            holder.titleText.setTextColor(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getTitleTextColor()));
        } else {
            holder.titleText.setTextColor(activity.getColor(R.color.black_font));
        }

        if (((CF_Item_HomeData) elements.get(position)).getDescription() != null) {
            holder.descriptionText.setText(((CF_Item_HomeData) elements.get(position)).getDescription());
        }
        if (!CF_Common.isBlank(((CF_Item_HomeData) elements.get(position)).getDescriptionTextColor())) {
            holder.descriptionText.setTextColor(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getDescriptionTextColor()));
        } else {
            holder.descriptionText.setTextColor(activity.getColor(R.color.grey_font));
        }
        if (((CF_Item_HomeData) elements.get(position)).getBtnName() != null) {
            holder.actionButton.setText(((CF_Item_HomeData) elements.get(position)).getBtnName());
        }
        // ContextCompat loads the rounded-corner drawable on each bind. The SRC_IN filter paints
        // the item colour only where the shape is opaque, so the rounded outline survives. A null
        // or empty value keeps the button's current background.
        if (((CF_Item_HomeData) elements.get(position)).getBtnColor() != null && ((CF_Item_HomeData) elements.get(position)).getBtnColor().length() > 0) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_btn_rounded_corner);
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getBtnColor()), PorterDuff.Mode.SRC_IN));
            holder.actionButton.setBackground(drawable);
        }
        // A null or empty text colour leaves the button's current text colour unchanged.
        if (((CF_Item_HomeData) elements.get(position)).getBtnTextColor() != null && ((CF_Item_HomeData) elements.get(position)).getBtnTextColor().length() > 0) {
            holder.actionButton.setTextColor(Color.parseColor(((CF_Item_HomeData) elements.get(position)).getBtnTextColor()));
        }

        // The display type is picked by a substring of the URL. ".json" is checked first, so a URL
        // containing both ".json" and ".gif" is treated as Lottie. Anything else goes to the plain
        // banner. When this is null, none of the three views shows, rather than the previous item's.
        holder.gifImage.setVisibility(View.GONE);
        holder.bannerImage.setVisibility(View.GONE);
        holder.lottieView.setVisibility(View.GONE);
        if (((CF_Item_HomeData) elements.get(position)).getDisplayImage() != null) {

            // Given the order of the checks, "banner.json" goes to Lottie, "anim.gif" goes to
            // Glide's GIF view, and "photo.png" goes to the banner.
            if (((CF_Item_HomeData) elements.get(position)).getDisplayImage().contains(".json")) {
                holder.gifImage.setVisibility(View.GONE);
                holder.bannerImage.setVisibility(View.GONE);
                holder.lottieView.setVisibility(View.VISIBLE);

                // CF_Common.loadLottieFromUrl fetches the animation from the URL. Setting the
                // repeat count to INFINITE afterwards makes it loop once playback starts.
                CF_Common.loadLottieFromUrl(holder.lottieView, ((CF_Item_HomeData) elements.get(position)).getDisplayImage());
                holder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                // The spinner is hidden when playback starts rather than when loading finishes, so
                // a Lottie that never plays leaves it visible. The listener of the last bind is
                // removed before a fresh one is added, so a recycled view keeps only one.
                holder.lottieView.removeAllAnimatorListeners();
                // Only onAnimationStart acts. The end, cancel and repeat callbacks are empty
                // because the spinner needs hiding only once.
                holder.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (holder.progressBar != null) {
                            holder.progressBar.setVisibility(View.GONE);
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
            } else if (((CF_Item_HomeData) elements.get(position)).getDisplayImage().contains(".gif")) {
                // This URL also goes to Glide, which shows the result in the separate GIF view so
                // it does not share sizing with the banner.
                holder.gifImage.setVisibility(View.VISIBLE);
                holder.lottieView.setVisibility(View.GONE);
                holder.bannerImage.setVisibility(View.GONE);
                // Both callbacks return false so that Glide still sets the drawable on the view
                // itself. The listener only hides the spinner.
                Glide.with(activity)
                        .load(((CF_Item_HomeData) elements.get(position)).getDisplayImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (holder.progressBar != null) {
                                    holder.progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        }).into(holder.gifImage);
            } else {
                holder.gifImage.setVisibility(View.GONE);
                holder.lottieView.setVisibility(View.GONE);
                holder.bannerImage.setVisibility(View.VISIBLE);
                // Glide.clear is not called on bannerImage or gifImage before these loads, whereas
                // it is called on the icon. Glide's into() replaces any earlier request on the
                // same view.
                Glide.with(activity)
                        .load(((CF_Item_HomeData) elements.get(position)).getDisplayImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (holder.progressBar != null) {
                                    holder.progressBar.setVisibility(View.GONE);
                                }
                                return false;
                            }
                        }).into(holder.bannerImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the list at call time, so the caller's changes to the list become
        // visible on the next layout pass.
        return elements.size();
    }
}
