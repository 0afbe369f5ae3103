/*
 * Shows login slides in a pager by passing each slide object straight to Glide, so a slide can be
 * anything Glide loads, such as a drawable id or a URL string. A per-bind
 * CF_PagerLogin_AdapterRequestListener hides that holder's loader once its picture is ready. A tap
 * on any slide fires the listener without a position.
 */
package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import high.reward.coin.fiesta.winprize.R;

import java.util.List;

/**
 * The slides of the login screen: the pictures (drawable ids or URLs) that the screen hands in.
 */
public class CF_PagerLogin_Adapter extends RecyclerView.Adapter<CF_PagerLogin_Adapter.ViewHolder> {

    public OnItemClickListener onItemClickListener;

    public final List<Object> slides;

    /**
     * The list is kept as given, and getItemCount reads its size on every call.
     */
    public CF_PagerLogin_Adapter(List<Object> slides) {
        this.slides = slides;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_slider_image_whatsapp, parent, false ));
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position )        {
        try {
            // The loader is reset for recycled holders before the new picture is requested.
            holder.probrLoder.setVisibility(View.VISIBLE);
            // Glide.with(itemView) ties the request to the lifecycle of the view's host. A new
            // listener per bind makes sure only this holder's loader is hidden.
            Glide.with(holder.itemView).load(slides.get(position))
                    .listener(new CF_PagerLogin_AdapterRequestListener(holder.probrLoder))
                    .into(holder.imgBanner);
        } catch (Exception e) {
            // Any exception in binding is printed and swallowed, so the loader can stay visible.
            e.printStackTrace();
        }

    }



    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }



    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
        super.onAttachedToRecyclerView( recyclerView );
    }

    @Override
    public int getItemCount() {
        return slides.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imgBanner;
        public final ProgressBar probrLoder;

        public ViewHolder(      View v      )                {
            super( v );
            imgBanner = v.findViewById( R.id.imgBanner );
            probrLoder = v.findViewById(R.id.probrLoder);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // No position is passed, so every slide triggers the same action.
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
