/*
 * Returns the display density relative to the 160 dpi baseline, times five; for example, 480 dpi
 * gives 480 / 160 × 5 = 15.
 */
package high.reward.coin.fiesta.winprize.Customviews.recyclerview_pagers;

import android.content.Context;
import android.util.DisplayMetrics;

public class CF_Const {
    public static float getDensityScale(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dpi = displayMetrics.densityDpi;
        return dpi / (float) DisplayMetrics.DENSITY_DEFAULT * 5.0F;
    }
}
