/*
 * Single-method listener told of a failure; the throwable may be null.
 */
package callback

interface ErrorCallback {
    fun onError(throwable: Throwable?)
}
