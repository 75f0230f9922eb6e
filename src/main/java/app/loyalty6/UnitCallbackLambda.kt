/*
 * Zero-argument wrapper that forwards each call to the callback it captured.
 */
package app.loyalty6

class UnitCallbackLambda(
    private val onUrlClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onUrlClick()
    }
}
