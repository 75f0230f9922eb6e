package theme

import androidx.compose.ui.unit.dp

/** Paddings of the trip preferences sheet (16 dp around, 8 dp below). */
object Dimens {
    val contentPadding = 16.dp
    val contentBottomPadding = 8.dp
}
