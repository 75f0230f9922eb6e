package spacing

import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the design system (absent: written from the prebooking section, which reads them).
 */
object Spacing {
    val sp12 = 12.dp
    val sp24 = 24.dp
}
