/*
 * Draws a painter centred in the container. It uses the intrinsic size when the container fits
 * inside it, and otherwise a uniform scale. Each branch shifts the canvas to the painter's
 * top-left corner, draws, then shifts back.
 */
package ui.autofill

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class DrawBehindScaleLambda(
  private val painter: Painter
) : (DrawScope) -> Unit {
  override fun invoke(drawScope: DrawScope) {
    with(drawScope) {
      val containerWidth = size.width
      val containerHeight = size.height
      val intrinsicSize = painter.intrinsicSize
      // Centre the painter; scale it up to cover the container when the container is larger.
      if (containerWidth <= intrinsicSize.width && containerHeight <= intrinsicSize.height) {
        // The offsets are zero or negative, so the overflow is split evenly. For a 100x80
        // container and a 200x100 painter, x is -50 and y is -10.
        val x = (containerWidth - intrinsicSize.width) / 2
        val y = (containerHeight - intrinsicSize.height) / 2
        with(drawContext.transform) {
          translate(x, y)
          with(painter) { drawScope.draw(intrinsicSize) }
          // Undoing the translation restores the transform for anything drawn after this callback.
          translate(-x, -y)
        }
      } else {
        // This branch runs when the container is larger in either dimension. Taking the larger
        // ratio makes both sides reach the container. For a 300x100 container and a 100x100
        // painter, the scale is 3, the size is 300x300, x is 0 and y is -100.
        val scale = maxOf(
          containerWidth / intrinsicSize.width,
          containerHeight / intrinsicSize.height
        )
        val scaledSize = Size(
          intrinsicSize.width * scale,
          intrinsicSize.height * scale
        )
        val x = (containerWidth - scaledSize.width) / 2
        val y = (containerHeight - scaledSize.height) / 2
        with(drawContext.transform) {
          translate(x, y)
          with(painter) { drawScope.draw(scaledSize) }
          translate(-x, -y)
        }
      }
    }
  }
}
