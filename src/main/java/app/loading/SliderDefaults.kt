/*
 * Holds shared dp measurements and button colors for the slider and switch rows in this package.
 * The padding values are combined from the constants above them.
 */
package app.loading

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

object SliderDefaults {
    val sliderHorizontalPadding = 16.dp
    val sliderVerticalPadding = 14.dp
    val sliderTopOffset = 24.dp
    val sliderLabelGap = 12.dp
    val sliderSmallGap = 8.dp
    val sliderThumbGap = 10.dp
    val sliderMinHeight = 50.dp
    val sliderMaxWidth = 130.dp

    /**
     * Gives 16dp on the left and right and 14dp on the top and bottom, in start, top, end, bottom
     * order.
     */
    val sliderContentPadding = PaddingValues(
        sliderHorizontalPadding,
        sliderVerticalPadding,
        sliderHorizontalPadding,
        sliderVerticalPadding
    )

    /**
     * Both backgrounds are transparent, so enabled and disabled buttons differ only in content
     * color (secondary action default versus disabled).
     */
    @Composable
    fun sliderColors(): ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = LocalColors.current.actionSecondaryDefault,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = LocalColors.current.actionSecondaryDisabled
    )


}
