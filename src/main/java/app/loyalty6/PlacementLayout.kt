/*
 * Places children either in one column at x 0, with y growing by each child's b plus spacing, or
 * as groups from placeables.f(), each laid out left to right.
 */
package app.loyalty6

import kotlin.collections.f
import app.ui3.a1_2

private class PlacementLayout(
    private val spacing: Int,
    private val placeables: List<a1_2>,
    private val vertical: Boolean
) : (a1_2.a_2) -> Unit {
  override fun invoke(scope: a1_2.a_2) {
    if (vertical) {
      var y = 0
      placeables.forEach {
        a1_2.a_2.d(scope, it, 0, y)
        y += it.b + spacing
      }
    } else {
      // Rows placed left to right, each row below the previous one
      var y = 0
      placeables.f().forEach {
        var x = 0
        it.forEach { placeable ->
          a1_2.a_2.d(scope, placeable, x, y)
          x += placeable.a + spacing
        }
        // Only the group's first element sets the vertical step; with spacing 8 and b 40, y moves
        // down by 48.
        y += it.first().b + spacing
      }
    }
  }
}
