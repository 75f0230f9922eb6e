package io.jallalio.neptune.shared.map.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.Projection

/**
 * Layer above the map for views placed at map positions; it keeps the map's latest projection
 * and lays its children out again when the camera moves.
 */
class MapOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var projection: Projection? = null
        private set

    fun updateProjection(projection: Projection) {
        this.projection = projection
        requestLayout()
    }
}
