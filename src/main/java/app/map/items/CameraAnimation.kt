package app.map.items

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * A camera move that MapDelegate runs animated; duration() is its length in milliseconds.
 * CameraUpdateMapper turns each case into the map's camera update.
 */
sealed class CameraAnimation {

    abstract fun duration(): Int

    /** Moves the camera to a position. */
    sealed class Position : CameraAnimation()

    /** Stops at the current target (CameraResetUpdate's case). */
    sealed class Stop : CameraAnimation()

    data class Location(
        val position: LatLng,
        val zoom: Float,
        val duration: Int = DEFAULT_DURATION
    ) : Position() {
        override fun duration() = duration
    }

    data class Zoom(
        val zoom: Float,
        val duration: Int = DEFAULT_DURATION
    ) : CameraAnimation() {
        override fun duration() = duration
    }

    data class Bounds(
        val duration: Int,
        val bounds: LatLngBounds,
        val padding: Int
    ) : CameraAnimation() {
        override fun duration() = duration
    }

    class Reset(private val duration: Int = DEFAULT_DURATION) : Stop() {
        override fun duration() = duration
    }

    companion object {
        const val DEFAULT_DURATION = 300
    }
}
