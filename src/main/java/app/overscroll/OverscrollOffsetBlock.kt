/*
 * Supplies valueState.b() of the state as a Float, read on each call.
 */
package app.overscroll

internal class OverscrollOffsetBlock(private val overscrollState: ScrollState) : () -> Float {
    override fun invoke() = overscrollState.valueState.b().toFloat()
}
