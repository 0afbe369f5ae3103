package high.reward.coin.fiesta.winprize.Fragments;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

/**
 * The active tab of the milestone list. Its dialog button (com.valmenex.ClickDispatcher kind 11)
 * closes the dialog.
 */
public class CF_ActiveMilestoneItemList_Frag extends Fragment {

    public static void onDialogButtonClick(CF_ActiveMilestoneItemList_Frag fragment, Dialog dialog) {
        dialog.dismiss();
    }
}
