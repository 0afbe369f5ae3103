package com.valmenex;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.youmi.overseas.android.ui.activity.YoumiOffersWallActivity;
import net.youmi.overseas.android.ui.fragment.YoumiAdsListFragment;
import net.youmi.overseas.android.ui.fragment.YoumiUserTaskRecordFragment;

import ym_if.ym_if.ym_if.ym_if.ym_else;

/**
 * One listener type for the offer wall's drawer and menu entries; the action set at construction
 * picks the branch.
 */
public final class OfferWallClickListener implements View.OnClickListener {
    public final int action;
    public final YoumiOffersWallActivity activity;

    public OfferWallClickListener(YoumiOffersWallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                YoumiOffersWallActivity activity = this.activity;
                // 8388611 is Gravity.START, so the drawer toggles on the start edge in both LTR
                // and RTL layouts.
                if (activity.U.isDrawerOpen(8388611)) {
                    activity.U.closeDrawer(8388611);
                } else {
                    activity.U.openDrawer(8388611);
                }
                return;
            case 1:
                int ignoredValue = YoumiOffersWallActivity.y0;
                this.activity.finish();
                return;
            case 2:
                YoumiOffersWallActivity activity2 = this.activity;
                int ignoredValue2 = YoumiOffersWallActivity.y0;
                activity2.getClass();
                try {
                    int visibility = 8;
                    // A selected entry means that page is already shown, so only the drawer closes
                    // and no fragment is added twice.
                    if (activity2.X.isSelected()) {
                        activity2.U.closeDrawer(8388611);
                    } else {
                        activity2.Q(0);
                        // The fragment is created and added once, then reused on later clicks.
                        if (activity2.q0 == null) {
                            activity2.q0 = new YoumiAdsListFragment();
                            activity2.getSupportFragmentManager().beginTransaction().add(net.youmi.overseas.android.R.id.fl_content, activity2.q0).commit();
                        }
                        // Hides the other page only when it has already been added, so the hide
                        // never targets a fragment missing from the manager.
                        if (!(activity2.r0 == null || !activity2.r0.isAdded())) {
                            activity2.getSupportFragmentManager().beginTransaction().hide(activity2.r0).show(activity2.q0).commit();
                        }
                        activity2.U.closeDrawer(8388611);
                        if (activity2.t0) {
                            visibility = 0;
                        }
                        activity2.k0.setVisibility(visibility);
                        TextView textView = activity2.W;
                        // Title order: a non-empty override string, then localized text from x0,
                        // then the bundled format string.
                        if (!TextUtils.isEmpty(ym_else.a().o)) {
                            textView.setText(ym_else.a().o);
                        } else if (activity2.x0 != null) {
                            textView.setText(activity2.x0.getLang().getEarn() + " " + ym_else.a().f);
                        } else {
                            textView.setText(activity2.getString(net.youmi.overseas.android.R.string.youmi_earn_coins, new Object[]{ym_else.a().f}));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                YoumiOffersWallActivity activity3 = this.activity;
                int ignoredValue3 = YoumiOffersWallActivity.y0;
                activity3.getClass();
                try {
                    // INVISIBLE, not GONE, so the two views keep their space in the layout.
                    activity3.i0.setVisibility(4);
                    activity3.l0.setVisibility(4);
                    if (activity3.f0.isSelected()) {
                        activity3.U.closeDrawer(8388611);
                    } else {
                        activity3.Q(1);
                        if (activity3.r0 == null) {
                            activity3.r0 = new YoumiUserTaskRecordFragment();
                            activity3.getSupportFragmentManager().beginTransaction().add(net.youmi.overseas.android.R.id.fl_content, activity3.r0).commit();
                        }
                        if (!(activity3.q0 == null || !activity3.q0.isAdded())) {
                            activity3.getSupportFragmentManager().beginTransaction().hide(activity3.q0).show(activity3.r0).commit();
                        }
                        activity3.U.closeDrawer(8388611);
                        // The view at k0 is always GONE on this page, whatever t0 holds.
                        activity3.k0.setVisibility(8);
                        TextView textView2 = activity3.W;
                        if (activity3.x0 != null) {
                            textView2.setText(activity3.x0.getLang().getUserId() + " " + ym_else.a().e);
                        } else {
                            textView2.setText(activity3.getString(net.youmi.overseas.android.R.string.youmi_user_id_format, new Object[]{ym_else.a().e}));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                YoumiOffersWallActivity activity4 = this.activity;
                // An empty link skips the call, but the drawer still closes.
                if (!TextUtils.isEmpty(activity4.u0)) {
                    try {
                        ym_if.ym_if.ym_if.ym_if.ym_break.ym_else.c(activity4.n, activity4.u0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity4.U.closeDrawer(8388611);
                return;
            default:
                // Every action above 4 lands here and uses v0 instead of u0.
                YoumiOffersWallActivity activity5 = this.activity;
                if (!TextUtils.isEmpty(activity5.v0)) {
                    try {
                        ym_if.ym_if.ym_if.ym_if.ym_break.ym_else.c(activity5.n, activity5.v0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                activity5.U.closeDrawer(8388611);
                return;
        }
    }
}
