/*
 * The numbers come from CF_GetSortingNumbers_Async. onSortingNumbersLoaded shows the game text and
 * points, and gives the numbers, in the order received, to CF_TapInOrder_Adapter in a three-column
 * grid. The adapter's answer callback starts CF_SaveSortingNumbers_Async. onSortingNumbersSaved
 * stores a non-blank earning point under "EarnedPoints" and shows the message.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Adapter.CF_TapInOrder_Adapter;
import high.reward.coin.fiesta.winprize.Async.CF_GetSortingNumbers_Async;
import high.reward.coin.fiesta.winprize.Async.CF_SaveSortingNumbers_Async;
import high.reward.coin.fiesta.winprize.Models.CF_Item_SortingNumber;
import high.reward.coin.fiesta.winprize.Models.CF__SortingNumberResponse_Model;
import high.reward.coin.fiesta.winprize.R;
import high.reward.coin.fiesta.winprize.Utils.CF_Common;
import high.reward.coin.fiesta.winprize.Utils.CF_SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The number game: the numbers come shuffled, the user taps them from the smallest to the largest
 * and the order tapped is sent to the server, which credits it when it is right.
 */
public class CF_StoringNumbers extends AppCompatActivity {

    public CF__SortingNumberResponse_Model sortingNumbersModel;
    public CF__SortingNumberResponse_Model savedSortingNumbersModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting_number);
        // Nothing is shown until the reply reaches onSortingNumbersLoaded.
        new CF_GetSortingNumbers_Async(this);
    }

    public void onSortingNumbersLoaded(CF__SortingNumberResponse_Model model) {
        sortingNumbersModel = model;
        ((TextView) findViewById(R.id.tvNote)).setText(model.getGameText());
        ((TextView) findViewById(R.id.tvPoints)).setText(model.getPoints() + " coins");
        // Only each item's number string is kept, in the reply's order, for the adapter to
        // display.
        List<String> numbers = new ArrayList<>();
        for (CF_Item_SortingNumber item : model.getData())
            numbers.add(item.getNumber());
        RecyclerView list = findViewById(R.id.rvNumber);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // Whatever the adapter passes as its answer is sent unchanged to the save request.
        list.setAdapter(new CF_TapInOrder_Adapter(numbers, R.layout.item_number_sorting, R.id.tvNumber, answer -> new CF_SaveSortingNumbers_Async(this, answer)));
    }

    public void onSortingNumbersSaved(CF__SortingNumberResponse_Model model) {
        savedSortingNumbersModel = model;
        // A blank earning point leaves "EarnedPoints" as it was.
        if (!CF_Common.isBlank(model.getEarningPoint()))
            CF_SharedPrefs.getInstance().putString("EarnedPoints", model.getEarningPoint());
        CF_Common.showMessagePopup(this, getString(R.string.app_name), model.getMessage(), true);
    }
}
