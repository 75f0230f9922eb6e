/*
 * Handles panorama-change binder calls by decoding a PanoramaLocation and writing it into the
 * Street View session's location state. Subclasses must be PanoramaChangeBinder instances.
 */
package app.maps.internal

import android.os.Parcel
import app.streetview.StreetViewSession
import binder.ParcelCodec
import binder.TransactionStub
import captures.CapturingCallback
import listeners.PanoramaChangeBinder
import model.PanoramaLocation

abstract class StreetViewChangeStub :
    TransactionStub("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener") {

    // Code 1 carries the listener callback.
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) {
            return false
        }
        val location = ParcelCodec.readTypedObject(data, PanoramaLocation.CREATOR) as PanoramaLocation
        ParcelCodec.enforceNoDataAvail(data)
        // The session is reached through a CapturingCallback's receiver rather than a session
        // field, and that receiver must be a StreetViewSession.
        val session = ((this as PanoramaChangeBinder).callback as CapturingCallback).receiver as StreetViewSession
        session.state.locationState.value = location
        reply.writeNoException()
        return true
    }
}
