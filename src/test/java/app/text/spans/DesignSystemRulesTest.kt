package app.text.spans

import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.databinding.EmoDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import svg.SvgDrawableLoader
import tokens.LightPalette

@RunWith(RobolectricTestRunner::class)
class DesignSystemRulesTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun maxPartIsColouredReducedAfterTheCount() {
        val text = ColoredCountFormatter.buildCountWithMax(context, 12, 140)

        assertEquals("12/140", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(2, text.getSpanStart(span))
        assertEquals(6, text.getSpanEnd(span))
        assertEquals(ContextCompat.getColor(context, R.color.colorContentReduced), span.foregroundColor)
    }

    @Test
    fun blankOrNonGzipSvgGivesNoDrawable() {
        assertNull(SvgDrawableLoader.loadCompressedSvg(context, " "))
        assertNull(SvgDrawableLoader.loadCompressedSvg(context, "bm90IGd6aXA="))
    }

    @Test
    fun designLayoutsGetTheirBindingsThroughTheAppsMapper() {
        val themed = ContextThemeWrapper(context, R.style.Theme_Neptune)
        val button = PrimaryButton(themed, null)
        button.isEnabled = true
        assertTrue(button.findViewById<View>(R.id.button).isEnabled)

        val dialog = LayoutInflater.from(themed).inflate(R.layout.emo_dialog, null)
        assertSame(dialog.findViewById<View>(R.id.negativeButton), EmoDialogBinding.bind(dialog).negativeButton)
    }

    @Test
    fun appThemeHoldsTheColourTokens() {
        val value = TypedValue()
        assertTrue(ContextThemeWrapper(context, R.style.Theme_Neptune).theme.resolveAttribute(R.attr.colorSurfaceDefault, value, true))
        assertEquals(LightPalette.surfaceDefault.toArgb(), value.data)
    }
}
