/*
 * Renders home-screen task rows from item_home_task_list: an icon, a title, a description, a
 * points value and a wrap of colored tag chips built at bind time. The icon URL is the item's json
 * image, or else its icon. It is played through Lottie when it contains ".json" and loaded through
 * Glide otherwise. Tags come from a comma-separated string; each becomes a TextView on a tinted
 * background with a randomly picked color. Binding is wrapped in two try blocks, so an exception
 * is printed instead of crashing the list. Row taps go to the ClickListener as layout positions.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Models.CF_Item_HomeData;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CF_HomeTasksCoinList_Adapter extends RecyclerView.Adapter<CF_HomeTasksCoinList_Adapter.SavedHolder> {
    public final Context context;
    public final List<CF_Item_HomeData> items;
    public final ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is taken before the context, unlike the other adapters in this package, which take
     * the activity first.
     */
    public CF_HomeTasksCoinList_Adapter(List<CF_Item_HomeData> items, Context context, ClickListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;

        RequestOptions options = new RequestOptions();
        // CenterCrop runs before RoundedCorners, whose radius is dim_5, so the corners are cut
        // from the already cropped image.
        RequestOptions optionsBannerIcon = options.transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.dim_5)));

        CF_MainResponse homeData = (CF_MainResponse) MiscHelpers.loadJsonPref(
                "HomeData", new Gson(),
                CF_MainResponse.class);
    }

    public class SavedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView iconView;
        public final LottieAnimationView lottieView;
        public final ProgressBar progressBar;
        public final TextView descriptionView;
        public final TextView pointsView;
        public final TextView titleView;
        public final FlexboxLayout tagsLayout;

        public SavedHolder(View view) {
            super(view);
            this.lottieView = view.findViewById(R.id.ivLottie);
           this.titleView = view.findViewById(R.id.tvName);
           this.descriptionView = view.findViewById(R.id.tvDescription);
           this.iconView = view.findViewById(R.id.ivIcon);
           this.pointsView = view.findViewById(R.id.tvPoints);
           this.progressBar = view.findViewById(R.id.probr);
           LinearLayout pointsLayout = view.findViewById(R.id.layoutPoints);
           LinearLayout contentLayout = view.findViewById(R.id.layoutContent);
            // tagsLayout is emptied and refilled with chip TextViews on every bind.
            this.tagsLayout =  view.findViewById(R.id.layoutTags);
           view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Passes the layout position, which is NO_POSITION (-1) when the row is not laid out.
            clickListener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public final SavedHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only so its layout params apply; attachToRoot is false because
        // RecyclerView adds the view itself.
        return new SavedHolder(LayoutInflater.from(context).inflate(R.layout.item_home_task_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(SavedHolder viewHolder, int position) {
        // An exception while binding the texts or tags is printed, and the row keeps whatever it
        // was already showing.
        try {
            String url;
            // Json image wins over icon; if both are blank url stays null and neither icon view
            // shows, nor the spinner.
            if (!CF_Common.isBlank(items.get(position).getJsonImage())) {
                url = items.get(position).getJsonImage();
            } else if (!CF_Common.isBlank(items.get(position).getIcon())) {
                url = items.get(position).getIcon();
            } else {
                url = null;
            }

            // An exception during the icon setup is printed and returns. The title, description,
            // points and tags of this position are then not bound on that pass.
            try {
                // Both icons start hidden, so a recycled row never shows the previous item's icon
                // in a view that this item doesn't use.
                viewHolder.iconView.setVisibility(View.GONE);
                viewHolder.lottieView.setVisibility(View.GONE);
                if (url == null) viewHolder.progressBar.setVisibility(View.GONE);
                if (url != null) {
                    // Only the URL text decides the loader, so a jsonImage without ".json" goes to
                    // Glide and an icon containing it goes to Lottie.
                    if (url.contains(".json")) {
                        viewHolder.iconView.setVisibility(View.GONE);
                        viewHolder.lottieView.setVisibility(View.VISIBLE);
                        CF_Common.loadLottieFromUrl(viewHolder.lottieView, url);
                        viewHolder.lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        viewHolder.progressBar.setVisibility(View.GONE);
                    } else {

                        viewHolder.iconView.setVisibility(View.VISIBLE);
                        viewHolder.lottieView.setVisibility(View.GONE);

                        // The image is decoded at the dim_56 size in both directions. Either
                        // callback hides the spinner, and each returns false so Glide still sets
                        // the image or its error drawable.
                        Glide.with(context).load(url)
                                .override(context.getResources().getDimensionPixelSize(R.dimen.dim_56),
                                        context.getResources().getDimensionPixelSize(R.dimen.dim_56)).listener(new RequestListener<Drawable>() {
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


            } catch (Exception e) {
                e.printStackTrace();
                return;
            }


            viewHolder.titleView.setText(items.get(position).getTitle());
            viewHolder.descriptionView.setText(items.get(position).getDescription());
            viewHolder.pointsView.setText(items.get(position).getPoints());

            String tagList = items.get(position).getTagList();

            // One chip with a random background color per comma-separated tag
            viewHolder.tagsLayout.removeAllViews();
            // A null or "" tag string hides the chip area. A string of only spaces passes this
            // check and becomes one blank chip.
            if (tagList != null && !items.get(position).getTagList().isEmpty()) {
                // Commas with any whitespace around them separate the tags, so "Easy , New,Daily"
                // gives Easy, New and Daily. String.split drops trailing empty strings, so "Easy,"
                // gives just Easy, while "Easy,,New" keeps an empty middle chip.
                List<String> tags = Arrays.asList(items.get(position).getTagList().split("\\s*,\\s*"));
                for (int i = 0; i < tags.size(); i++) {

                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_task_tag);
                    int[] androidColors = context.getResources().getIntArray(R.array.androidcolors);
                    // nextInt(length) picks an index from 0 to length-1. A color is drawn anew on
                    // every bind, so a chip's color can change when its row is rebound. An empty
                    // androidcolors array would throw here and end the bind in the outer catch.
                    int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
                    // SRC_IN fills the drawable's opaque area with the picked color and keeps its
                    // transparency, so the chip keeps its shape.
                    drawable.setColorFilter(new PorterDuffColorFilter(randomAndroidColor, PorterDuff.Mode.SRC_IN));


                    final FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are dim_2 on the left, right and bottom, with none on top.
                    param.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dim_2), 0, context.getResources().getDimensionPixelSize(R.dimen.dim_2), context.getResources().getDimensionPixelSize(R.dimen.dim_2));

                    TextView textView = new TextView(context);
                    textView.setLayoutParams(param);
                    textView.setText(tags.get(i));
                    textView.setGravity(Gravity.CENTER);
                    // Padding is dim_5 horizontally and dim_2 vertically.
                    textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dim_5), context.getResources().getDimensionPixelSize(R.dimen.dim_2), context.getResources().getDimensionPixelSize(R.dimen.dim_5), context.getResources().getDimensionPixelSize(R.dimen.dim_2));
                    textView.setTextIsSelectable(false);
                    // The value is 10 sp, the default unit of setTextSize(float).
                    textView.setTextSize(10);
                    textView.setIncludeFontPadding(false);
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    textView.setTextColor(context.getColor(R.color.white));
                    textView.setBackground(drawable);
                    // The chips of the holder's last item were removed above, so only this
                    // item's tags show.
                    viewHolder.tagsLayout.addView(textView);
                }
                // The area is visible whenever the tag string was non-empty. A string of only
                // commas, such as ",", splits into no tags and leaves the area visible but empty.
                viewHolder.tagsLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tagsLayout.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


}
