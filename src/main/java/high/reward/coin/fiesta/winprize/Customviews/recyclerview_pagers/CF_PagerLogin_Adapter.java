package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import high.reward.coin.fiesta.winprize.R;

/**
 * This adapter has no data, and both getItemCount and onBindViewHolder throw.
 */
public class CF_PagerLogin_Adapter extends RecyclerView.Adapter<CF_PagerLogin_Adapter.ViewHolder> {

    public OnItemClickListener onItemClickListener;

    public CF_PagerLogin_Adapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_slider_image_whatsapp, parent, false ));
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position )        {
        try {
            holder.probrLoder.setVisibility(View.VISIBLE);
            // No item list backs this adapter
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        final int um = holder.getAdapterPosition();

        super.onViewAttachedToWindow(holder);
    }



    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
        super.onAttachedToRecyclerView( recyclerView );

        recyclerView.getLayoutManager();
    }

    @Override
    public int getItemCount() {
        // No item list backs this adapter
        throw null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ProgressBar probrLoder;

        public ViewHolder(      View v      )                {
            super( v );
            ImageView imgBanner = (ImageView) v.findViewById( R.id.imgBanner );
            probrLoder = (ProgressBar) v.findViewById(R.id.probrLoder);
            LottieAnimationView ivLottie = (LottieAnimationView) v.findViewById(R.id.ivLottie);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        int positon=getAdapterPosition();
                        // The click gives no position to the listener.
                        onItemClickListener.onItemClick();
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
