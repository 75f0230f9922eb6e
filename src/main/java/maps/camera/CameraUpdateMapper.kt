package maps.camera

import android.os.RemoteException
import androidx.compose.ui.platform.k2_2
import app.map.items.CameraAnimation
import cameraupdate.CameraUpdateWrapper
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.service.n_2

/**
 * The when has no else branch, so adding a CameraAnimation subtype breaks compilation until it is
 * mapped here.
 */
fun CameraAnimation.toCameraUpdate(): CameraUpdateWrapper =
    when (this) {
        is CameraAnimation.NewLatLngZoom -> {
            n_2.j(latLng, "latLng must not be null")
            try {
                // The delegate is reread on every call, so no animation can be converted before it
                // is set.
                val delegate = k2_2.a
                n_2.j(delegate, "CameraUpdateFactory is not initialized")
                CameraUpdateWrapper(delegate.newLatLngZoom(latLng, zoom))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        is CameraAnimation.NewLatLngBounds -> {
            n_2.j(bounds, "bounds must not be null")
            try {
                val delegate = k2_2.a
                n_2.j(delegate, "CameraUpdateFactory is not initialized")
                CameraUpdateWrapper(delegate.newLatLngBounds(bounds, padding))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        is CameraAnimation.ZoomIn -> {
            try {
                val delegate = k2_2.a
                n_2.j(delegate, "CameraUpdateFactory is not initialized")
                CameraUpdateWrapper(delegate.zoomIn())
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        is CameraAnimation.ZoomTo -> {
            try {
                val delegate = k2_2.a
                n_2.j(delegate, "CameraUpdateFactory is not initialized")
                CameraUpdateWrapper(delegate.zoomTo(zoom))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
