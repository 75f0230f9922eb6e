/*
 * Replacement span that renders its text range plus one extra space. getSize reports the text
 * width plus a space's width so layout reserves room, and draw paints the range with a space
 * appended at the baseline.
 */
package app.creditcard

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text followed by a trailing space.
 */
class TrailingSpaceSpan : ReplacementSpan() {
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.drawText(text.subSequence(start, end).toString() + " ", x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val textWidth = paint.measureText(text, start, end)
        val spaceWidth = paint.measureText(" ", 0, 1)
        // Truncates toward zero, e.g. 30.7 + 4.6 = 35.3 gives 35.
        return (textWidth + spaceWidth).toInt()
    }
}
