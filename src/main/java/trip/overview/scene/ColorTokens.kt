package trip.overview.scene

import androidx.compose.ui.unit.dp

/**
 * Spacing and elevation of the trip sheet's modules: the timeline footers keep the sheet's side
 * margin; their surfaces (and the corner surfaces) sit slightly raised.
 */
object ColorTokens {
    val horizontalPadding = 16.dp
    val bottomPadding = 16.dp
    val verticalPadding = 4.dp
    val elevation = 2.dp
    val Black75 = 2.dp

    /** Elevation and outer paddings of an enabled address input of the address selection. */
    val inputElevation = 4.dp
    val inputHorizontalPadding = 16.dp
    val inputTopPadding = 8.dp
}
