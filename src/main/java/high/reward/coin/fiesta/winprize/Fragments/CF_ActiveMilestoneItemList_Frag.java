package high.reward.coin.fiesta.winprize.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import high.reward.coin.fiesta.winprize.Activity.CF_MilestoneItemList;

/**
 * The active tab of the milestone list: the list of CF_MilestoneItemList's milestone adapter,
 * which the milestone requests update. Its dialog button (com.valmenex.ClickDispatcher kind 11)
 * closes the dialog.
 */
public class CF_ActiveMilestoneItemList_Frag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The host activity has to be CF_MilestoneItemList, or this cast throws. The list shares
        // the activity's adapter, so updates made there appear here.
        list.setAdapter(((CF_MilestoneItemList) requireActivity()).binding.adapter);
        return list;
    }

    /**
     * Only dismisses the given dialog. The fragment argument is not read.
     */
    public static void onDialogButtonClick(CF_ActiveMilestoneItemList_Frag fragment, Dialog dialog) {
        dialog.dismiss();
    }
}
