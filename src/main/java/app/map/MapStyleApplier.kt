/*
 * Queries the provider for a style on each call and applies it to the map; a null style only logs
 * a warning.
 */
package app.map

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import logging.Logger

internal class MapStyleApplier(
    private val styleProvider: () -> MapStyleOptions?
) : (GoogleMap) ->  Unit {

    override fun invoke(googleMap: GoogleMap) {
        styleProvider()?.let { style ->
            val applied = try {
                googleMap.setMapStyle(style)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // setMapStyle reports a style it could not apply by returning false, which is logged
            // as an error, not thrown.
            if(!applied) {
                Logger.e("Failed to set map style")
            }
        } ?: kotlin.run { Logger.w("No map style update was provided") }
    }
}
