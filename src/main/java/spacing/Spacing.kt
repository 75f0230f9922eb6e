package spacing

import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the design system (the prebooking section reads them).
 */
object Spacing {
    val sp12 = 12.dp
    val sp24 = 24.dp
}
