package app.loading

import androidx.compose.ui.unit.dp
import app.ui.buttons.LoadingDimens

/**
 * Sizes of the loading buttons, from the loading UI's [LoadingDimens] and [StepperDefaults].
 */
object LoadingButtonDefaults {
    val cornerRadius = StepperDefaults.DefaultSize.dp
    val minWidth = LoadingDimens.minWidth.dp
    val minHeight = LoadingDimens.minWidth.dp
    val contentPadding = LoadingDimens.padding
    val indicatorWidth = LoadingDimens.largeSize.dp
    val indicatorHeight = LoadingDimens.largeSize.dp
    val indicatorEndPadding = 16.dp
}
