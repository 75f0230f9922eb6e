package moduledimens

import androidx.compose.ui.unit.dp

/**
 * Paddings of a trip sheet module's card (read by the guidance and boarding modules):
 * the sheet's side margin, the gap above the top module and the gap below each module.
 */
object Dimensions {
    val Horizontal = 16.dp
    val Top = 16.dp
    val Bottom = 8.dp
}
