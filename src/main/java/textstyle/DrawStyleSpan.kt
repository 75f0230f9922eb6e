package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update, so the span does nothing.
        paint ?: return

        when (drawStyle) {
            // Fill sets only the style; any stroke width, join or cap already on the paint stays
            // as it was.
            Fill -> {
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
                        StrokeJoin.Miter -> {
                            Paint.Join.MITER
                        }

                        StrokeJoin.Round -> {
                            Paint.Join.ROUND
                        }

                        StrokeJoin.Bevel -> {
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
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                // Use the stroke's own path effect; with none, the stroke draws as a plain line
                // instead of one shaped by an earlier effect.
                paint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }
}
