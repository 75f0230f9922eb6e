package maps.camera

import app.platform3.EmptyListHolder
import app.platform3.FlagsSupplier
import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.ya_2
import com.google.android.gms.maps.model.CameraPosition
import app.service.n_2

object CameraPositionHelper : FlagsSupplier {
    /**
     * Returns null for a null position and also when tilt and bearing are already zero.
     */
    fun stripTiltAndBearing(position: CameraPosition?): CameraPosition? {
        if (position == null) return null
        if (position.bearing == 0.0f && position.tilt == 0.0f) {
            return null
        }
        val location = position.target
        n_2.j(location, "location must not be null.")
        // Keeps target and zoom only: tilt 45, bearing 90, zoom 12 becomes tilt 0, bearing 0, zoom
        // 12.
        return CameraPosition(location, position.zoom, 0.0f, 0.0f)
    }

    override fun getConfig(): Any {
        val items: List<*> = EmptyListHolder.items
        return (ya_2.b.get() as bb_2).q()
    }
}
