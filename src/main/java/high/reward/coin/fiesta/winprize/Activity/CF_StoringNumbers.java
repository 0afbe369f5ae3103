package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF__SortingNumberResponse_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_StoringNumbers extends AppCompatActivity {

    public CF__SortingNumberResponse_Model sortingNumbersModel;
    public CF__SortingNumberResponse_Model savedSortingNumbersModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting_number);
    }

    public void onSortingNumbersLoaded(CF__SortingNumberResponse_Model model) {
        sortingNumbersModel = model;
    }

    public void onSortingNumbersSaved(CF__SortingNumberResponse_Model model) {
        savedSortingNumbersModel = model;
    }
}
