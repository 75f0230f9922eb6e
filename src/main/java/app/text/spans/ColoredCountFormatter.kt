/*
 * Builds a count display such as "12/40", in which only the "/max" suffix is colored with the
 * reduced content color and the count keeps the default text color.
 */
package app.text.spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import io.jallalio.neptune.R

object ColoredCountFormatter {
    /**
     * The result is the mutable builder itself, so callers can append to it or set it on a view as
     * is.
     */
    fun buildCountWithMax(context: Context, number: Int, max: Int): SpannableStringBuilder {
        val countAndChangeBuilder = SpannableStringBuilder(number.toString())
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorContentReduced))
        // This start position is taken before appending, so the span begins right after the count
        // digits; for number 12 it is 2.
        val countAndChangeSpanStart = countAndChangeBuilder.length
        countAndChangeBuilder.append("/$max")
        // For 12 and max 40 the span covers indices 2 to 5, which is "/40". INCLUSIVE_EXCLUSIVE
        // means text inserted at the start of the span takes the color and text appended at its
        // end does not.
        countAndChangeBuilder.setSpan(
            colorSpan,
            countAndChangeSpanStart,
            countAndChangeBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return countAndChangeBuilder
    }
}
