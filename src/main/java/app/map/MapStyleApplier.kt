package app.map

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import mf.b_2
import of.j_2
import logging.Logger

internal class MapStyleApplier(
    private val styleProvider: () -> j_2?
) : (b_2) ->  Unit {

    override fun invoke(googleMap: b_2) {
        // With no style supplied, nothing is applied and only a message is logged.
        styleProvider()?.let { style ->
            val applied = try {
                googleMap.a.R(style)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            // A false result from the map is logged, not thrown.
            if(!applied) {
                Logger.e("Failed to set map style")
            }
        } ?: kotlin.run { Logger.w("No map style update was provided") }
    }
}
