/*
 * Fills the area it is drawn on with a bitmap shader that tiles the source drawable using one tile
 * mode on both axes. Alpha and color filter changes are written to the single Paint that draw
 * uses.
 */
package app.ui.shaders

import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * A drawable that will shade the painted area with a tiling bitmap
 */
class TiledShaderDrawable(drawable: Drawable, tileMode: Shader.TileMode) : Drawable() {
  val paint: Paint = Paint().apply {
    // The drawable is converted to a bitmap once, here at construction.
    shader = BitmapShader(drawable.toBitmap()!!, tileMode, tileMode)
  }

  override fun draw(canvas: Canvas) {
    // drawPaint fills the whole canvas clip, so the drawable's own bounds are not applied.
    canvas.drawPaint(paint)
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun getOpacity(): Int {
    // Reports translucent whatever the alpha or bitmap content is.
    return PixelFormat.TRANSLUCENT
  }
}
