package app.map

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import io.jallalio.neptune.shared.map.view.MapOverlayView
import mf.b_2
import mf.f_2
import app.animation.forEachChildRecursive
import map.touch.ViewReleaseInvoker

internal object MapOverlayProjector : (b_2, MapOverlayView) -> Unit {

    override fun invoke(googleMap: b_2, mapOverlay: MapOverlayView) {
        // A RemoteException from the map is rethrown unchecked; every descendant implementing
        // ViewReleaseInvoker receives the same projection.
        val projection = try {
            f_2(googleMap.a.getProjection())
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        mapOverlay.forEachChildRecursive { child ->
            (child as? ViewReleaseInvoker)?.invoke(projection)
        }
    }
}
