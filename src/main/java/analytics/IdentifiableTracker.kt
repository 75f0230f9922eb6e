package analytics

/**
 * Designates a [Tracker] which implements a per-customer configuration
 */
interface IdentifiableTracker {

    /**
     * A tracker must implement both this and Tracker to receive these calls from AnalyticsHub.
     */
    fun logout()

    fun login(customerId: String)
}
