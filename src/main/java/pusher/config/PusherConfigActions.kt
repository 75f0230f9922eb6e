package pusher.config

/**
 * Lifecycle of the pusher session: initialize, then maintain, and teardown clears everything.
 */
interface PusherConfigActions {

    /**
     * Disposes the subscriptions started by [maintain].
     */
    fun disposeConnectivity()

    /**
     * Clears all the data maintained inside of this [PusherConfigManager].
     */
    fun teardown()

    /**
     * Starts maintaining the stored message updates.
     */
    public fun maintain()

    /**
     * Initializes the pusher session: fetches the config and starts the subscriptions that use it.
     */
    public fun initialize()
}
