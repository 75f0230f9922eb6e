/*
 * Translates app camera animation requests into Maps SDK camera updates.
 */
package maps.camera

import app.map.items.CameraAnimation
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Location sets target and zoom together; Bounds fits the box with padding in pixels; Zoom keeps
 * the target.
 */
fun CameraAnimation.toCameraUpdate(): CameraUpdate =
    when (this) {
        is CameraAnimation.Location -> CameraUpdateFactory.newLatLngZoom(position, zoom)
        is CameraAnimation.Bounds -> CameraUpdateFactory.newLatLngBounds(bounds, padding)
        is CameraAnimation.Stop -> CameraUpdateFactory.zoomIn()
        is CameraAnimation.Zoom -> CameraUpdateFactory.zoomTo(zoom)
    }
