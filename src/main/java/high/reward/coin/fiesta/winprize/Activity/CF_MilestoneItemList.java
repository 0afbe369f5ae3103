package high.reward.coin.fiesta.winprize.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import high.reward.coin.fiesta.winprize.Fragments.CF_FinishedMilestones_Frag;
import high.reward.coin.fiesta.winprize.Models.CF_Item_Milestones_Model;
import high.reward.coin.fiesta.winprize.R;

public class CF_MilestoneItemList extends AppCompatActivity {

    public CF_Item_Milestones_Model milestonesModel;
    public String helpVideoUrl;
    public View helpVideoView;
    // CF_GetMilestoneItemList reaches the milestone list through listHolder, CF_SaveMilestoneItem
    // through binding: one holder serves both.
    public final Holder binding = new Holder();
    public final Holder listHolder = binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestone_item_list);
        helpVideoView = findViewById(R.id.ivHelp);
    }

    public void refresh() {
    }

    public void onHistoryLoaded() {
    }

    public static class Holder {
        public final Milestones adapter = new Milestones();
        // The finished-milestones tab, which shows the category "27" history.
        public CF_FinishedMilestones_Frag historyView;
    }

    public static class Milestones {
        public CF_Item_Milestones_Model model;

        public void setData(CF_Item_Milestones_Model model) {
            this.model = model;
        }

        public void changeMilestoneValues(CF_Item_Milestones_Model model) {
            this.model = model;
        }
    }
}
