package pusher.republish

import io.reactivex.rxjava3.functions.Consumer

class ExpiredRepublishCleaner<T : Any>(
    private val tracker: PusherRepublishTracker
) : Consumer<T> {
    /**
     * Each tick must be a Number or the cast throws; its value is otherwise ignored.
     */
    override fun accept(t: T) {
        (t as Number).toLong()
        synchronized(tracker.pendingRepublishes) {
            // unacknowledged republishes that are overdue
            tracker.pendingRepublishes
                .filter {
                    // Expired entries are removed right after, so each is logged only once.
                    tracker.isExpired(it.value)
                }
                .map { it.key }
                /*
                unacknowledged and expired republish entries are removed, acknowledged entries have been removed already
                 */
                .forEach(tracker.pendingRepublishes::remove)
            if (tracker.pendingRepublishes.isEmpty()) {
                tracker.timer.clear()
            }
        }
    }
}
