/*
 * Callbacks reporting fallback fetch requests, received topic updates and failures.
 */
package pusher.republish

interface FallbackListener {
    fun onUpdate(description: String)
    fun onError(throwable: Throwable?)
    fun onRequest()
}
