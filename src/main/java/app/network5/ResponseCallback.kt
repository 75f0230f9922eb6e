/*
 * Subclasses receive each ResponseModel and decide from it whether to retry.
 */
package app.network5

abstract class ResponseCallback {
    abstract fun onResult(response: ResponseModel)

    abstract fun shouldRetry(response: ResponseModel): Boolean
}
