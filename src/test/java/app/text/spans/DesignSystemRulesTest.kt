/*
 * Checks two helpers under Robolectric: the count-with-maximum text from ColoredCountFormatter,
 * and how SvgDrawableLoader handles input it cannot turn into a drawable.
 */
package app.text.spans

import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import io.jallalio.neptune.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import svg.SvgDrawableLoader

@RunWith(RobolectricTestRunner::class)
class DesignSystemRulesTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun maxPartIsColouredReducedAfterTheCount() {
        val text = ColoredCountFormatter.buildCountWithMax(context, 12, 140)

        assertEquals("12/140", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // For 12 and 140 the text is "12/140". The span starts at index 2, the slash, and ends at
        // 6, the text's length, so the slash and the maximum are coloured while the count is not.
        assertEquals(2, text.getSpanStart(span))
        assertEquals(6, text.getSpanEnd(span))
        assertEquals(ContextCompat.getColor(context, R.color.colorContentReduced), span.foregroundColor)
    }

    @Test
    fun blankOrNonGzipSvgGivesNoDrawable() {
        // Both a blank string and this Base64 input are expected to yield null instead of
        // throwing.
        assertNull(SvgDrawableLoader.loadCompressedSvg(context, " "))
        assertNull(SvgDrawableLoader.loadCompressedSvg(context, "bm90IGd6aXA="))
    }

    @Test
    fun malformedBase64SvgGivesNoDrawable() {
        assertNull(SvgDrawableLoader.loadCompressedSvg(context, "not base64!"))
    }
}
