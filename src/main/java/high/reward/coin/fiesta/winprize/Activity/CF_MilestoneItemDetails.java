package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_MilestoneItemDetails extends AppCompatActivity {

    public CF_Item_Milestones_Model milestoneModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone_item_details);
    }

    public void showMilestoneDetails(CF_Item_Milestones_Model model) {
        milestoneModel = model;
    }

    public static void onDialogButtonClick(CF_MilestoneItemDetails activity, Dialog dialog) {
        dialog.dismiss();
    }
}
