/*
 * Wraps caller content in a Row that pushes it toward the end edge and centers it vertically. The
 * content is stored at construction and drawn each time the object is invoked as a composable.
 */
package app.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * @param content Content laid out in a horizontally padded row.
 */
class SwitchRowContent(
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The horizontal padding is sliderTopOffset plus sliderSmallGap, 24dp + 8dp = 32dp on each
        // side.
        Row(
            modifier = Modifier.padding(horizontal = SliderDefaults.sliderTopOffset + SliderDefaults.sliderSmallGap),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
