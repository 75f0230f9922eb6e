package app.util.registry

internal object PendingActivityActions {

    /**
     * Process-wide list; ArrayList is unsynchronized, so concurrent callers need their own
     * locking.
     */
    val pending = ArrayList<Any>()
}
