/*
 * Handles panorama click binder calls by decoding the clicked PanoramaOrientation and passing it
 * to the session's onClick listener. The reply is written only after the listener returns.
 * Subclasses must be PanoramaClickBinder instances whose callback is a PanoramaClickCallback.
 */
package app.maps.internal

import android.os.Parcel
import app.streetview.PanoramaClickCallback
import binder.ParcelCodec
import binder.TransactionStub
import listeners.PanoramaClickBinder
import model.PanoramaOrientation

abstract class StreetViewClickStub :
    TransactionStub("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener") {

    // Code 1 carries the listener callback.
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) {
            return false
        }
        val orientation = ParcelCodec.readTypedObject(data, PanoramaOrientation.CREATOR) as PanoramaOrientation
        ParcelCodec.enforceNoDataAvail(data)
        // The stored onClick value must be a (PanoramaOrientation) -> Unit, or the cast on the
        // next line throws.
        val session = ((this as PanoramaClickBinder).callback as PanoramaClickCallback).session
        (session.eventListeners.onClick.value as (PanoramaOrientation) -> Unit).invoke(orientation)
        reply.writeNoException()
        return true
    }
}
