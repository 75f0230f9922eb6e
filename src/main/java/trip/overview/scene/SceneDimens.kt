package trip.overview.scene

import androidx.compose.ui.unit.dp

/**
 * Spacing around a card of the trip sheet (the help-centre card reads it).
 */
object SceneDimens {
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
}
