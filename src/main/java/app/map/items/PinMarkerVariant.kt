/*
 * Pairs a Google Maps marker icon with its U and V anchor values.
 */
package app.map.items

import com.google.android.gms.maps.model.BitmapDescriptor

data class PinMarkerVariant(
    val icon: BitmapDescriptor,
    val anchorU: Float,
    val anchorV: Float
)
