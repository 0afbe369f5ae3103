package high.reward.coin.fiesta.winprize.Activity;

import android.view.View;

import high.reward.coin.fiesta.winprize.Adapter.CF_EarningGrid_Adapter;
import high.reward.coin.fiesta.winprize.Adapter.CF_HomeGrid;
import high.reward.coin.fiesta.winprize.Adapter.CF_HomeTasksCoinList_Adapter;
import high.reward.coin.fiesta.winprize.Adapter.CF_SingleBigTask;

/**
 * Tap on one cell of a home section, with the tapped view (null where the adapter reports only the
 * position) and the cell's position. The home adapters that keep their own click listener type
 * hand their taps on to gridItemClick.
 */
public interface GridItemClickListener extends CF_EarningGrid_Adapter.ClickListener, CF_HomeGrid.ClickListener,
        CF_HomeTasksCoinList_Adapter.ClickListener, CF_SingleBigTask.ClickListener {

    void gridItemClick(View v, int position);

    /**
     * The adapters report (position, view), and gridItemClick takes (view, position), so the
     * arguments are swapped here.
     */
    @Override
    default void onItemClick(int position, View view) {
        gridItemClick(view, position);
    }

    @Override
    default void onItemClick(int position) {
        gridItemClick(null, position);
    }
}
