/*
 * Loads coin history entries page by page into one RecyclerView inside a NestedScrollView.
 * onCreate requests page 1 through CF_GetCoinsHistory_Async. Each reply comes back to
 * setHistoryData, which appends its entries to the shared items list and stores the reply's
 * current and total page counts. The scroll listener reads those counts to decide whether to
 * request the next page once the scroll reaches the bottom. The header points and the empty-state
 * image are refreshed on every reply.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_CoinsHistory_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetCoinsHistory_Async;
import high.reward.coin.fiesta.winprize.Models.CF_CoinHistory_Model;
import high.reward.coin.fiesta.winprize.Models.CF_Item_WalletList;
import high.reward.coin.fiesta.winprize.R;

import java.util.ArrayList;

/**
 * The user's whole coin history (credits and redeems, newest first), a page at a time: the next
 * page loads when the list is scrolled to its end.
 */
public class CF_CoinsHistory extends AppCompatActivity {

    /** The history category of the whole history; the refer and milestone screens ask for theirs. */
    public static final String CATEGORY = "0";

    /**
     * Holds the last reply and is replaced on each setHistoryData call.
     */
    public CF_CoinHistory_Model historyModel;
    /**
     * Backing list handed to the adapter in onCreate. It is only appended to, which is why an
     * insert notification over the new range is enough.
     */
    public final ArrayList<CF_Item_WalletList> items = new ArrayList<>();
    public RecyclerView historyList;
    /**
     * Starts at 1 and is overwritten by the page number each non-empty reply reports.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until a non-empty reply arrives, so no second page is requested before then:
     * currentPage < totalPages is false.
     */
    public long totalPages;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_history);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        historyList = findViewById(R.id.rvHistoryList);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(new CF_CoinsHistory_Adapter(items, this, CATEGORY));
        NestedScrollView scrollView = findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The bottom is reached when scrollY equals the child's height minus the viewport's.
            // For example, 3000 px of content in a 1200 px viewport fires at scrollY 1800, and
            // only while currentPage is below totalPages.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && currentPage < totalPages) {
                new CF_GetCoinsHistory_Async(this, CATEGORY, String.valueOf(currentPage + 1));
            }
        });
        new CF_GetCoinsHistory_Async(this, CATEGORY, String.valueOf(currentPage));
    }

    public void setHistoryData(CF_CoinHistory_Model model) {
        historyModel = model;
        if (model.getWalletList() != null && !model.getWalletList().isEmpty()) {
            // The old size is the first inserted position. With 20 items and a reply of 10, the
            // range 20 to 29 is announced.
            int insertPosition = items.size();
            items.addAll(model.getWalletList());
            historyList.getAdapter().notifyItemRangeInserted(insertPosition, model.getWalletList().size());
            totalPages = model.getTotalPage();
            // A current page that is not a number throws NumberFormatException here. An empty
            // reply leaves both page counters unchanged.
            currentPage = Integer.parseInt(model.getCurrentPage());
        }
        ((TextView) findViewById(R.id.tvPoints)).setText(model.getEarningPoint());
        // With no items at all, for example an empty first page, the list is hidden and ivNoData
        // is shown instead.
        historyList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.ivNoData).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
