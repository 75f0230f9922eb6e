/*
 * Reads the map's projection and passes it to each overlay descendant that is a
 * ViewReleaseInvoker; other views are skipped.
 */
package app.map

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import io.jallalio.neptune.shared.map.view.MapOverlayView
import com.google.android.gms.maps.GoogleMap

import app.animation.forEachChildRecursive
import map.touch.ViewReleaseInvoker

internal object MapOverlayProjector : (GoogleMap, MapOverlayView) -> Unit {

    override fun invoke(googleMap: GoogleMap, mapOverlay: MapOverlayView) {
        // A RemoteException here becomes an unchecked RuntimeRemoteException, so no child sees a
        // projection.
        val projection = try {
            googleMap.projection
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        mapOverlay.forEachChildRecursive { child ->
            (child as? ViewReleaseInvoker)?.invoke(projection)
        }
    }
}
