package app.map.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The map's gesture and control switches; a null switch leaves the map's own setting as it is.
 */
@Parcelize
data class MapSettings(
    val compassEnabled: Boolean? = null,
    val rotateEnabled: Boolean? = null,
    val scrollEnabled: Boolean? = null,
    val zoomEnabled: Boolean? = null,
    val tiltEnabled: Boolean? = null,
    val zoomControlsEnabled: Boolean? = null,
    val myLocationButtonEnabled: Boolean? = null,
    val myLocationEnabled: Boolean? = null,
    val trafficEnabled: Boolean? = null,
    val indoorEnabled: Boolean? = null,
) : Parcelable
