package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import io.jallalio.neptune.R

/**
 * Pairs each bundled font file with a weight value, so styles of either weight resolve within one
 * family.
 */
internal val defaultFontFamily = FontFamily(
    listOf(
        Font(R.font.apercu_bold_v5009, FontWeight.Bold),
        Font(R.font.apercu_light_v5009, FontWeight.Light),
    )
)

/**
 * Returns a copy using [fontFamily] when this style has no font family set, otherwise this style itself.
 */
internal fun TextStyle.withDefaultFontFamily(fontFamily: FontFamily) =
    if (this.fontFamily == null) {
        copy(
            fontFamily = fontFamily
        )
    } else {
        this
    }
