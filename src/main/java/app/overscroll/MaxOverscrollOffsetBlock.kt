/*
 * Supplies the state's maxValue as a Float, read again on each invocation.
 */
package app.overscroll

internal class MaxOverscrollOffsetBlock(private val overscrollState: ScrollState) : () -> Float {
    override fun invoke() = overscrollState.maxValue.toFloat()
}
