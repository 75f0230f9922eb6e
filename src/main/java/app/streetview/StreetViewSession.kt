/*
 * Binds a camera position state to one panorama and routes panorama events into that state and the
 * current listener set. Construction claims the state and fails if it already holds a panorama.
 * onEvent then registers four callbacks, and each one copies event data into the state before
 * forwarding the event to the matching listener.
 */
package app.streetview

import android.os.RemoteException
import bl.StreetViewCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import mf.h_2
import mf.n_2
import mf.o_2
import mf.p_2
import mf.q_2

internal class StreetViewSession(
    val cameraPositionState: StreetViewCameraPositionState,
    val panorama: h_2,
    var eventListeners: StreetViewEventListeners
) : StreetViewCallback {

    /**
     * Because panorama is non-null, the check fails with IllegalStateException whenever the state
     * already holds a panorama; otherwise the state takes this session's panorama.
     */
    init {
        val previous = cameraPositionState.panorama
        if (previous != null || panorama != null) {
            check(previous == null || panorama == null) {
                "StreetViewCameraPositionState may only be " +
                    "associated with one StreetView at a time."
            }
            cameraPositionState.panorama = panorama
        }
    }

    /**
     * Each registration has its own try, so a RemoteException stops every registration after it.
     * The callbacks read eventListeners when they fire, not when they are registered.
     */
    override fun onEvent() {
        try {
            panorama.a.w1(p_2 { cameraEvent ->
                cameraPositionState.rawPosition = cameraEvent.toPosition()
                eventListeners.onCameraChange?.invoke(cameraEvent)
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            panorama.a.k1(q_2 { panoramaEvent ->
                cameraPositionState.location = panoramaEvent.location
                cameraPositionState.links = panoramaEvent.links
                eventListeners.onPanoramaChange?.invoke(panoramaEvent)
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            panorama.a.Q0(o_2 { markerEvent ->
                eventListeners.onMarkerClick?.invoke(markerEvent) ?: false
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            panorama.a.P0(n_2 { orientationEvent ->
                eventListeners.onPanoramaClick?.invoke(orientationEvent)
            })
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
