/*
 * Serves as a cancellation callback that removes a posted runnable from the context's handler,
 * ignoring the cause.
 */
package app.coroutines.android

internal class RemoveCallbackOnCancel(
    val handlerContext: HandlerContext,
    val runnable: Runnable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handlerContext.handler.removeCallbacks(runnable)
    }
}
