package dimens

import androidx.compose.ui.unit.dp

/**
 * Sizes of the trip sheet's bottom surfaces (the trip request screen reads
 * them).
 */
object Dimensions {
    /** Space above a bottom surface, left for the sheet's drag handle. */
    val topSpacing = 16.dp

    /** Elevation of a bottom surface over the sheet's content. */
    val surfaceElevation = 8.dp
}
