package com.valmenex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valmenex.activity.PlaytimeOfferWallActivity;

/**
 * OK button of the permission dialog (PlaytimeUtils.showPermissionDialog), which shows this app's
 * name and icon as the usage-access settings list does: it opens the usage-access settings at this
 * app's entry, which PlaytimeUtils.getForegroundTime needs, and dismisses the dialog.
 */
public final class AppLaunchClickListener implements View.OnClickListener {
    public final PlaytimeOfferWallActivity activity;

    public AppLaunchClickListener(PlaytimeOfferWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // A failed launch, such as no activity for the action, is only printed.
        try {
            PlaytimeUtils.safedk_Context_startActivity(activity, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismisses the shared dialog whatever the launch did.
        PlaytimeUtils.permissionDialog.dismiss();
    }
}
