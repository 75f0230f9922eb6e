package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.draw.DrawStyle
import app.draw.FillStyle
import app.draw.Stroke

class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update, so the span does nothing.
        paint ?: return

        when (drawStyle) {
            // Fill sets only the style; any stroke width, join or cap already on the paint stays
            // as it was.
            FillStyle -> {
                paint.style = Paint.Style.FILL
            }

            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width

                val miter = drawStyle.miter
                paint.strokeMiter = miter

                val join = drawStyle.join
                // Map the join code to Paint.Join, falling back to miter
                paint.strokeJoin =
                    when (join) {
                        0 -> {
                            Paint.Join.MITER
                        }

                        1 -> {
                            Paint.Join.ROUND
                        }

                        2 -> {
                            Paint.Join.BEVEL
                        }

                        else -> {
                            Paint.Join.MITER
                        }
                    }

                val cap = drawStyle.cap
                // Map the cap code to Paint.Cap, falling back to butt
                paint.strokeCap =
                    when (cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                // Clearing the path effect makes the stroke draw as a plain line instead of one
                // shaped by an earlier effect.
                paint.pathEffect = null
            }
        }
    }
}
