/*
 * Handles camera-change binder calls for a Street View panorama by decoding a
 * StreetViewPanoramaCamera and storing it as the session's current camera state. The concrete
 * subclass must also be a CameraChangeBinder whose callback is a CameraChangeCallback, or the
 * casts throw.
 */
package app.maps.internal

import android.os.Parcel
import app.streetview.CameraChangeCallback
import binder.ParcelCodec
import binder.TransactionStub
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import listeners.CameraChangeBinder

abstract class StreetViewCameraChangeStub :
    TransactionStub("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener") {

    // Code 1 carries the listener callback.
    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        // Returning false reports any other transaction code as not handled here.
        if (code != 1) {
            return false
        }
        val camera = ParcelCodec.readTypedObject(data, StreetViewPanoramaCamera.CREATOR) as StreetViewPanoramaCamera
        ParcelCodec.enforceNoDataAvail(data)
        val session = ((this as CameraChangeBinder).callback as CameraChangeCallback).session
        session.state.cameraState.value = camera
        reply.writeNoException()
        return true
    }
}
