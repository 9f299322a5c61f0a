/*
 * Schedules card syncing: a lazily created single instance keeps the first Context passed in, and
 * the static syncTask reads stored preferences to decide whether a sync is due, then runs one
 * through CardSyncer.
 */
package app.payment;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CardSyncScheduler {
    private static CardSyncScheduler instance;
    public final Context context;
    public final List<SyncTask> tasks;

    /**
     * Later calls return the first instance even when they pass a different Context.
     */
    public static CardSyncScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new CardSyncScheduler(context);
        }

        return instance;
    }

    private CardSyncScheduler(Context context) {
        this.context = context;
        this.tasks = Collections.emptyList();
    }

    public abstract static class SyncTask {
        public abstract void execute(Context context);

        public abstract boolean isSyncDue(Context context, long currentTimeMillis);
    }

    public static final SyncTask syncTask = new SyncTask() {
        @Override
        public final boolean isSyncDue(Context context, long currentTimeMillis) {
            // Creates the shared plain preference store on first use, the same way
            // SecurePrefsProvider does.
            if (SecurePrefsProvider.prefs == null) {
                SecurePrefsProvider.prefs = new DatabasePreferences(new AndroidPrefsSource(context), "pref");
            }
            long lastSynced = SecurePrefsProvider.prefs.getLong("last_time_cards_synced", 0L);
            // For example, an interval of 3600 seconds gives a threshold of 3,600,000 ms. With no
            // stored sync time, lastSynced is 0, so passed equals the current time and the sync is
            // due. Passed exactly equal to the threshold is not due.
            long threshold = TimeUnit.MILLISECONDS.convert(SyncConfig.load(context).syncIntervalSeconds, TimeUnit.SECONDS);
            long passed = currentTimeMillis - lastSynced;
            boolean due = passed > threshold;
            if (due) {
                Logger.debug("SyncCardTask", "passedFromLastSync(millis) : %d , threshold(millis) : %d", passed, threshold);
            }
            return due;
        }

        @Override
        public final void execute(Context context) {
            CardSyncer syncer = new CardSyncer(context);
            syncer.sync(syncer.callback);
        }
    };
}
