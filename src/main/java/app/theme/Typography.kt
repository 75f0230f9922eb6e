package app.theme

import d2.b0_2
import m2.q_2
import text.layout.d0_2

/**
 * Each style's line height is a fixed multiple of its size: 1.46 for titles and headline M/S (24 →
 * 35.04), 1.58 for body and caption (16 → 25.28).
 */
data class Typography(
    val headline_XL_strong: d0_2 = defaultStyle(55, 68.85, b0_2.i),
    val headline_L_strong: d0_2 = defaultStyle(40, 50.8, b0_2.i),
    val headline_M_strong: d0_2 = defaultStyle(32, 46.72, b0_2.i),
    val headline_S_strong: d0_2 = defaultStyle(28, 40.88, b0_2.i),
    val title_L_strong: d0_2 = defaultStyle(24, 35.04, b0_2.i),
    val title_L_normal: d0_2 = defaultStyle(24, 35.04, b0_2.f),
    val title_M_strong: d0_2 = defaultStyle(21, 30.66, b0_2.i),
    val title_M_normal: d0_2 = defaultStyle(21, 30.66, b0_2.f),
    val title_S_strong: d0_2 = defaultStyle(18, 28.44, b0_2.i),
    val title_S_normal: d0_2 = defaultStyle(18, 28.44, b0_2.f),
    val body_M_strong: d0_2 = defaultStyle(16, 25.28, b0_2.i),
    val body_M_normal: d0_2 = defaultStyle(16, 25.28, b0_2.f),
    val body_S_strong: d0_2 = defaultStyle(14, 22.12, b0_2.i),
    val body_S_normal: d0_2 = defaultStyle(14, 22.12, b0_2.f),
    val caption_S_strong: d0_2 = defaultStyle(12, 18.96, b0_2.i),
    val caption_S_normal: d0_2 = defaultStyle(12, 18.96, b0_2.f),
) {
    private companion object {
        /**
         * Only the defaults pass through here. A style passed to the constructor keeps whatever
         * font family it has.
         */
        private fun defaultStyle(size: Int, lineHeight: Double, weight: b0_2) = d0_2(
            fontSize = q_2.b(size),
            fontWeight = weight,
            lineHeight = q_2.a(lineHeight),
        ).withDefaultFontFamily(defaultFontFamily)
    }
}
