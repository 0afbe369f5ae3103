package high.reward.coin.fiesta.winprize.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import high.reward.coin.fiesta.winprize.Fragments.CF_ReferPointHistory_Frag;
import high.reward.coin.fiesta.winprize.Fragments.CF_ReferUserHistory_Frag;

import java.util.ArrayList;

/**
 * The two pages of the refer history screen: page 0 the refer income (CF_ReferPointHistory_Frag),
 * page 1 the referred users (CF_ReferUserHistory_Frag). The tab labels are the given titles, in
 * the same order.
 */
public class CF_ReferHistory_Adapter extends FragmentPagerAdapter {
    public final ArrayList<String> titles;

    public CF_ReferHistory_Adapter(FragmentManager fragmentManager, ArrayList<String> titles) {
        // With this behaviour only the visible page reaches RESUMED; the page next to it is
        // created but stays STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 yields the referred-users page, so titles beyond two would
        // repeat that page.
        if (position == 0) {
            return new CF_ReferPointHistory_Frag();
        }
        return new CF_ReferUserHistory_Frag();
    }

    @Override
    public int getCount() {
        // The page count follows the titles list, so it must hold exactly the two labels in page
        // order.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
