/*
 * Passes the flag given at construction to n0 on the session panorama's a member, rethrowing any
 * RemoteException as the unchecked RuntimeRemoteException.
 */
package app.streetview

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

internal class ZoomGesturesSetter(
    val enabled: Boolean
) : (StreetViewSession, Boolean) -> Unit {

    override fun invoke(session: StreetViewSession, value: Boolean) {
        val panorama = session.panorama
        try {
            panorama.a.n0(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
