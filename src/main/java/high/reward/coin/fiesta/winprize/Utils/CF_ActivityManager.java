package high.reward.coin.fiesta.winprize.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Counts the app opens. Registered by CF_AppController for the activity callbacks and as an
 * observer of the process lifecycle: each time the app comes to the foreground, "totalOpen" (every
 * open) and "todayOpen" (opens today; it starts again at 1 on a new day, tracked by
 * "todayOpenDate") go up by one.
 */
public class CF_ActivityManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Runs when the process comes to the foreground, not per activity, so moving between screens
     * is not an open. totalOpen always goes up; todayOpen restarts at 1 when the stored date is
     * not today or none is stored yet.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        CF_SharedPrefs prefs = CF_SharedPrefs.getInstance();
        prefs.putInt("totalOpen", prefs.getInt("totalOpen") + 1);
        String today = CF_Common.getTodayDate();
        if (today.equals(prefs.getString("todayOpenDate"))) {
            prefs.putInt("todayOpen", prefs.getInt("todayOpen") + 1);
        } else {
            prefs.putString("todayOpenDate", today);
            prefs.putInt("todayOpen", 1);
        }
    }

    /**
     * Empty bodies required by ActivityLifecycleCallbacks; nothing is counted per activity.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
