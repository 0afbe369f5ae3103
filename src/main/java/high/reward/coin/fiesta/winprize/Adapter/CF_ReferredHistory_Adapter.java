/*
 * Binds referred-user wallet entries into rows that show a name, a coin amount and a formatted
 * date. On every fifth row it also loads an AppLovin native ad into the row's placeholder, when
 * those ads are enabled. The constructor keeps the list and context and reads the home data that
 * supplies the ad unit ids. Each bind first clears any ad state left on the recycled holder, then
 * may start an asynchronous load whose listener fills the placeholder later. Any exception while
 * binding is printed and leaves the row partly filled.
 */
package high.reward.coin.fiesta.winprize.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.valmenex.MiscHelpers;

import high.reward.coin.fiesta.winprize.Models.CF_Item_WalletList;
import high.reward.coin.fiesta.winprize.Models.CF_MainResponse;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.ArrayList;
import java.util.List;

public class CF_ReferredHistory_Adapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Elements are cast to CF_Item_WalletList on every bind, and the list size is the row count.
     */
    public final List items;
    /**
     * Supplies the native ad unit ids. If it is null, the loader call throws inside the inner try,
     * so the row gets no ad but still gets its text.
     */
    public final CF_MainResponse mainResponse;

    public CF_ReferredHistory_Adapter(ArrayList referredUsers, FragmentActivity activity) {
        RequestOptions requestOptions = new RequestOptions();
        items = referredUsers;
        context = activity;
        requestOptions.transform(new CenterCrop(), new RoundedCorners(activity.getResources().getDimensionPixelSize(R.dimen.dim_5)));
        // Cached home data
        mainResponse = (CF_MainResponse) MiscHelpers.loadJsonPref("HomeData", new Gson(), CF_MainResponse.class);
    }

    /**
     * Besides the row views, the holder keeps the loader and ad of its current bind, so the next
     * bind of the same holder can destroy them.
     */
    public class SavedHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView settleAmount;
        public final TextView date;
        public final FrameLayout adPlaceholder;
        public MaxNativeAdLoader nativeAdLoader;
        public MaxAd nativeAd;

        public SavedHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
            settleAmount = view.findViewById(R.id.txtSettleAmt);
            date = view.findViewById(R.id.txtDate);
            adPlaceholder = view.findViewById(R.id.fl_adplaceholder);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SavedHolder savedHolder = (SavedHolder) viewHolder;
        try {
            // A recycled row drops the ad, and destroys the ad and loader, of its last bind; only a
            // fifth row asks for a new one.
            if (savedHolder.nativeAd != null) savedHolder.nativeAdLoader.destroy(savedHolder.nativeAd);
            // The ad is released through its loader before this line, so the loader is destroyed
            // only after it has given up its ad.
            if (savedHolder.nativeAdLoader != null) savedHolder.nativeAdLoader.destroy();
            savedHolder.nativeAdLoader = null;
            savedHolder.nativeAd = null;
            // Clearing and hiding the placeholder before the position check means a holder reused
            // from an ad row shows no old ad in a plain row.
            savedHolder.adPlaceholder.removeAllViews();
            savedHolder.adPlaceholder.setVisibility(View.GONE);
            // Zero-based positions 4, 9 and 14 give (4+1)%5 == 0 and so on, which are the fifth,
            // tenth and fifteenth rows.
            if ((position + 1) % 5 == 0 && CF_Common.isAppLovinNativeEnabled()) {
                FrameLayout adPlaceholder = savedHolder.adPlaceholder;
                try {
                    MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(
                            CF_Common.getRandomItem(mainResponse.getLovinNativeID()), context);
                    // The loader is stored before loadAd, so a rebind can destroy it even if no
                    // callback has arrived yet.
                    savedHolder.nativeAdLoader = nativeAdLoader;
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                            savedHolder.nativeAd = ad;
                            /*Recycled View*/
                            adPlaceholder.removeAllViews();
                            // The cast expects the placeholder's parent to use LinearLayout
                            // params. This callback runs later, outside the surrounding try
                            // blocks.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adPlaceholder.getLayoutParams();
                            // The ad gets a fixed height from the dim_300 resource and the full
                            // width, with dim_10 padding on each side below.
                            params.height = context.getResources().getDimensionPixelSize(R.dimen.dim_300);
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            adPlaceholder.setLayoutParams(params);
                            // getDimension returns a float, and the cast drops any fraction of a
                            // pixel.
                            int dim = (int) context.getResources().getDimension(R.dimen.dim_10);
                            adPlaceholder.setPadding(dim, dim, dim, dim);
                            adPlaceholder.addView(nativeAdView);
                            adPlaceholder.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                            // A failed load leaves the row as a plain entry, with the placeholder
                            // already cleared by the bind.
                            adPlaceholder.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNativeAdClicked(MaxAd ad) {
                        }

                    });
                    nativeAdLoader.loadAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Joins the non-empty first and last names with a space. "Ann" and "Lee" give "Ann
            // Lee", only "Lee" gives "Lee", and neither gives an empty title.
            String name = "";
            if (((CF_Item_WalletList) items.get(position)).getFirstName() != null && ((CF_Item_WalletList) items.get(position)).getFirstName().length() > 0) {
                name = ((CF_Item_WalletList) items.get(position)).getFirstName();
            }
            if (((CF_Item_WalletList) items.get(position)).getLastName() != null && ((CF_Item_WalletList) items.get(position)).getLastName().length() > 0) {
                if (name.length() > 0) {
                    name = name.concat(" " + ((CF_Item_WalletList) items.get(position)).getLastName());
                } else {
                    name = ((CF_Item_WalletList) items.get(position)).getLastName();
                }
            }
            savedHolder.title.setText(name);
            // A null amount skips setText. Otherwise 50 shows as "50 Coins".
            if (((CF_Item_WalletList) items.get(position)).getSettleAmount() != null)
                savedHolder.settleAmount.setText(((CF_Item_WalletList) items.get(position)).getSettleAmount() + " Coins");
            if (((CF_Item_WalletList) items.get(position)).getEntryDate() != null)
                savedHolder.date.setText(CF_Common.formatDateTime(((CF_Item_WalletList) items.get(position)).getEntryDate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Inflates with the adapter's context and does not attach the row, because RecyclerView
        // adds it to the parent itself.
        return new SavedHolder(LayoutInflater.from(context).inflate(R.layout.item_referred_user_list_history, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
