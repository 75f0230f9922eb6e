/*
 * Calls the stored action only when invoked with a CancellationException, and ignores null and
 * every other cause.
 */
package app.money

import java.util.concurrent.CancellationException

class CancellationCallback(
    private val onCancel: () -> Unit,
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        if (cause is CancellationException) {
            onCancel.invoke()
        }
    }
}
