/*
 * Turns a contract Location into a Maps LatLng, same latitude and longitude.
 */
package app.location

import com.google.android.gms.maps.model.LatLng
import io.jallalio.neptune.contract.model.Location

fun Location.toLatLng(): LatLng = LatLng(lat, lon)
