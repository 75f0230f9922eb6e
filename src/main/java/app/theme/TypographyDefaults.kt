package app.theme

import d2.b0_2
import d2.l_2
import d2.r_2
import d2.s_2
import io.jallalio.neptune.R
import text.layout.d0_2

/**
 * Pairs each bundled font file with a weight value, so styles of either weight resolve within one
 * family.
 */
internal val defaultFontFamily = s_2(
    listOf(
        r_2.a(R.font.apercu_bold_v5009, b0_2.i),
        r_2.a(R.font.apercu_light_v5009, b0_2.g),
    )
)

/**
 * Returns a copy using [fontFamily] when this style has no font family set, otherwise this style itself.
 */
internal fun d0_2.withDefaultFontFamily(fontFamily: l_2) =
    if (this.fontFamily == null) {
        copy(
            fontFamily = fontFamily
        )
    } else {
        this
    }
