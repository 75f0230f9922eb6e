package work.scheduling;

import androidx.annotation.NonNull;

import java.util.HashMap;

import work.Logger;

import work.database.WorkDatabase;

/**
 * A class that implements the logic to track required delayed work.
 */
public final class DelayedWorkTracker {
    public static final String TAG = Logger.createTag("DelayedWorkTracker");

    /**
     * This raw map starts empty, and this class never fills or reads it. HashMap is not
     * synchronized, so callers must guard any concurrent access.
     */
    public final HashMap pendingWork;
    public final Scheduler scheduler;
    public final WorkDatabase dbStore;

    /**
     * @param scheduler The {@link Scheduler} that schedules the delayed work.
     * @param db        The {@link WorkDatabase}.
     */
    public DelayedWorkTracker(@NonNull Scheduler scheduler, @NonNull WorkDatabase db) {
        this.scheduler = scheduler;
        dbStore = db;
        pendingWork = new HashMap();
    }
}
