/*
 * Shows one milestone. onCreate asks CF_GetMilestoneItemDetails for the intent's "id" extra.
 * showMilestoneDetails binds the reply's milestone onto the whole content view with
 * CF_MilestoneItemList.showMilestone, the same routine that binds list rows, so this layout must
 * carry the same view ids as a row.
 */
package high.reward.coin.fiesta.winprize.Activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Async.CF_GetMilestoneItemDetails;
import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;

/**
 * One milestone (the intent's "id"), its progress and its claim button.
 */
public class CF_MilestoneItemDetails extends AppCompatActivity {

    public CF_Item_Milestones_Model milestoneModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone_item_details);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        new CF_GetMilestoneItemDetails(this, getIntent().getStringExtra("id"));
    }

    public void showMilestoneDetails(CF_Item_Milestones_Model model) {
        milestoneModel = model;
        // A reply without a milestone leaves the layout unbound.
        if (model.getMilestone() != null)
            CF_MilestoneItemList.showMilestone(this, findViewById(android.R.id.content), model.getMilestone());
    }

    /**
     * Closes the given dialog.
     */
    public static void onDialogButtonClick(CF_MilestoneItemDetails activity, Dialog dialog) {
        dialog.dismiss();
    }
}
