/*
 * Places the placeable at half the negated offset, minus half its size differences; for example,
 * offset 20, a 120 and c0() 100 give xPos -20.
 */
package app.overscroll

import app.ui3.a1_2

internal class PlacementBlock(private val offset: Int, private val placeable: a1_2) :
    (a1_2.a_2) -> Unit {
    override fun invoke(layout: a1_2.a_2) {
        val mOffset = -offset / 2
        val xPos = mOffset - (placeable.a - placeable.c0()) / 2
        val yPos = mOffset - (placeable.b - placeable.a0()) / 2
        with(layout) { placeable.j(xPos, yPos) }
    }
}
