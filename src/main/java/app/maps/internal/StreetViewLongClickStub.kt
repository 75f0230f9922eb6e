/*
 * Handles panorama long-click binder calls by decoding a PanoramaOrientation and invoking the
 * session's onLongClick listener with it. The subclass must be a PanoramaLongClickBinder whose
 * callback is a CapturingHandler holding a StreetViewSession.
 */
package app.maps.internal

import android.os.Parcel
import app.streetview.StreetViewSession
import binder.ParcelCodec
import binder.TransactionStub
import handlers.CapturingHandler
import listeners.PanoramaLongClickBinder
import model.PanoramaOrientation

abstract class StreetViewLongClickStub :
    TransactionStub("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener") {

    // Code 1 carries the listener callback.
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) {
            return false
        }
        val orientation = ParcelCodec.readTypedObject(data, PanoramaOrientation.CREATOR) as PanoramaOrientation
        ParcelCodec.enforceNoDataAvail(data)
        // The session comes from the handler's receiver, and onLongClick must hold a
        // (PanoramaOrientation) -> Unit for the next line's cast.
        val session = ((this as PanoramaLongClickBinder).callback as CapturingHandler).receiver as StreetViewSession
        (session.eventListeners.onLongClick.value as (PanoramaOrientation) -> Unit).invoke(orientation)
        reply.writeNoException()
        return true
    }
}
