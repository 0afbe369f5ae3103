package high.reward.coin.fiesta.winprize.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import high.reward.coin.fiesta.winprize.Models.CF_Item_MoreApps;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;

import java.util.List;

/** The more-apps rows: icon, name and description; a tap opens the app's store page. */
public class CF_MoreApps_Adapter extends RecyclerView.Adapter<CF_MoreApps_Adapter.AppHolder> {

    public final Activity activity;
    public final List<CF_Item_MoreApps> apps;

    public CF_MoreApps_Adapter(Activity activity, List<CF_Item_MoreApps> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.item_more_apps, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        CF_Item_MoreApps app = apps.get(position);
        holder.nameView.setText(app.getAppName());
        holder.descriptionView.setText(app.getDescription());
        if (!CF_Common.isBlank(app.getIcon()))
            Glide.with(activity).load(app.getIcon()).into(holder.iconView);
        holder.itemView.setOnClickListener(v -> CF_Common.openUrl(activity, "https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView descriptionView;

        public AppHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ivIcon);
            nameView = view.findViewById(R.id.tvAppName);
            descriptionView = view.findViewById(R.id.tvDescription);
        }
    }
}
