/*
 * Maps any camera position to a new Reset animation, ignoring the position.
 */
package app.map

import app.map.items.CameraAnimation
import com.google.android.gms.maps.model.CameraPosition

internal object CameraResetUpdate : (CameraPosition) -> CameraAnimation {

    override fun invoke(it: CameraPosition): CameraAnimation = CameraAnimation.Reset()
}
