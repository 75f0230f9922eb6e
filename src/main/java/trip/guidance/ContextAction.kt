/*
 * Binds an action with a Context receiver to one Context as a no-argument function.
 */
package trip.guidance

import android.content.Context

class ContextAction(
    private val action: Context.() -> Unit,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.action()
    }
}
