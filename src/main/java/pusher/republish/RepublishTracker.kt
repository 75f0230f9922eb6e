/*
 * Contract for tracking, acknowledging and resetting republish requests.
 */
package pusher.republish

interface RepublishTracker {

    fun track(topicDescription: String, correlationId: String)

    fun acknowledge(correlationId: String)

    fun reset()
}
