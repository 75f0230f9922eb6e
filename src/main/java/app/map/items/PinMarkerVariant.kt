package app.map.items

import of.b_2

/**
 * Data class equality compares the icon and both anchors together.
 */
data class PinMarkerVariant(
    val icon: b_2,
    val anchorU: Float,
    val anchorV: Float
)
