package work.scheduling;

import androidx.annotation.NonNull;

import work.Logger;

import work.model.WorkSpec;

/**
 * Runnable that hands the stored work spec to the tracker's scheduler when run. It keeps no state
 * beyond the two fields.
 */
public final class DelayedWorkRunnable implements Runnable {
    public final WorkSpec work;
    public final DelayedWorkTracker tracker;

    /**
     * @param tracker The {@link DelayedWorkTracker} used to schedule the {@link WorkSpec}.
     * @param work    The {@link WorkSpec} to schedule.
     */
    public DelayedWorkRunnable(@NonNull DelayedWorkTracker tracker, @NonNull WorkSpec work) {
        this.tracker = tracker;
        this.work = work;
    }

    @Override
    public final void run() {
        Logger.get().log(DelayedWorkTracker.TAG, "Scheduling work " + work.id);
        // Scheduling happens on whatever thread runs this, not the thread that created it.
        tracker.scheduler.schedule(work);
    }
}
