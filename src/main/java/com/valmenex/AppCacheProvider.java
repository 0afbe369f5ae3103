/*
 * Supplies two things from one Context: the directory Lottie uses for its network cache, and
 * SQLite open helpers built by the framework factory.
 */
package com.valmenex;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.impl.WorkDatabase;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;

import java.io.File;

public final class AppCacheProvider implements LottieNetworkCacheProvider, SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public AppCacheProvider(Context context) {
        this.context = context;
    }

    @Override
    public File getCacheDir() {
        // A new File under the app cache directory is returned on each call; this method does not
        // create the directory.
        return new File(context.getCacheDir(), "lottie_network_cache");
    }

    /**
     * Only the name and callback come from the incoming configuration. The helper is rebuilt on
     * this provider's context and stored in the no-backup directory.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // WorkDatabase's own factory, rebuilt with public API (the served sqlite 2.2.0 has no allowDataLossOnRecovery).
        return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name).callback(configuration.callback).noBackupDirectory(true).build());
    }
}
