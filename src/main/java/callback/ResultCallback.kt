/*
 * Listener that receives a CallbackResult holding a value or an error.
 */
package callback

interface ResultCallback<T> {
    fun onResult(result: CallbackResult<T>)
}
