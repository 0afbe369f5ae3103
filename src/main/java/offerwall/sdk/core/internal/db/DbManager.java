/*
 * Hands the DAOs one shared connection from the singleton DbHelper and counts opens in openCount.
 * Each open must be matched by exactly one closeDatabase call, as the DAOs do in their finally
 * blocks.
 */
package offerwall.sdk.core.internal.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

import net.youmi.overseas.android.YoumiOffersWallSdk;

// Shares one database connection: opened by the first user, closed when the last one releases it.
public class DbManager {
    public final DbHelper helper;
    public SQLiteDatabase database;
    public final AtomicInteger openCount;
    public volatile static DbManager INSTANCE;

    /**
     * Builds the shared DbHelper from the SDK's application context if it does not exist yet.
     */
    public DbManager() {
        Context context = YoumiOffersWallSdk.getApp();
        if (DbHelper.INSTANCE == null) {
            synchronized (DbHelper.class) {
                if (DbHelper.INSTANCE == null)
                    DbHelper.INSTANCE = new DbHelper(context.getApplicationContext());
            }
        }
        helper = DbHelper.INSTANCE;
        openCount = new AtomicInteger();
    }

    public static DbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DbManager.class) {
                if (INSTANCE == null)
                    INSTANCE = new DbManager();
            }
        }
        return INSTANCE;
    }

    public final synchronized SQLiteDatabase openWritableDatabase() {
        // Only the open that moves the count from 0 to 1 fetches a connection; later opens reuse
        // it. So a readable open after a writable one returns the writable connection.
        if (openCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }


    public final synchronized SQLiteDatabase openReadableDatabase() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getReadableDatabase();
        }
        return database;
    }

    public final synchronized void closeDatabase() {
        // With two holders, the first close takes the count from 2 to 1 and leaves the connection
        // open; the second close shuts it.
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }

}
