package trip.overview.scene

import androidx.compose.ui.unit.dp

/**
 * Spacing around a card of the trip sheet (written from the help-centre card, which reads it).
 */
object SceneDimens {
    val horizontalPadding = 16.dp
    val verticalPadding = 8.dp
}
