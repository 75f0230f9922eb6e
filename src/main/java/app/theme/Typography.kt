package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

data class Typography(
    val headlineXLStrong: TextStyle = defaultStyle(55, 68.85, FontWeight.Bold),
    val headlineLStrong: TextStyle = defaultStyle(40, 50.8, FontWeight.Bold),
    val headlineMStrong: TextStyle = defaultStyle(32, 46.72, FontWeight.Bold),
    val headlineSStrong: TextStyle = defaultStyle(28, 40.88, FontWeight.Bold),
    val titleLStrong: TextStyle = defaultStyle(24, 35.04, FontWeight.Bold),
    val titleLNormal: TextStyle = defaultStyle(24, 35.04, FontWeight.Normal),
    val titleMStrong: TextStyle = defaultStyle(21, 30.66, FontWeight.Bold),
    val titleMNormal: TextStyle = defaultStyle(21, 30.66, FontWeight.Normal),
    val titleSStrong: TextStyle = defaultStyle(18, 26.28, FontWeight.Bold),
    val titleSNormal: TextStyle = defaultStyle(18, 26.28, FontWeight.Normal),
    val bodyMStrong: TextStyle = defaultStyle(16, 25.28, FontWeight.Bold),
    val bodyMNormal: TextStyle = defaultStyle(16, 25.28, FontWeight.Normal),
    val bodySStrong: TextStyle = defaultStyle(14, 22.12, FontWeight.Bold),
    val bodySNormal: TextStyle = defaultStyle(14, 22.12, FontWeight.Normal),
    val captionSStrong: TextStyle = defaultStyle(12, 18.96, FontWeight.Bold),
    val captionSNormal: TextStyle = defaultStyle(12, 18.96, FontWeight.Normal),
) {
    private companion object {
        /**
         * The size and line height are converted to sp, then the app font family is applied, since
         * a freshly built style has none.
         */
        private fun defaultStyle(size: Int, lineHeight: Double, weight: FontWeight) = TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            lineHeight = lineHeight.sp,
        ).withDefaultFontFamily(defaultFontFamily)
    }
}
