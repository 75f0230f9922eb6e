/*
 * Builds the binding from an inflated map_fragment root by finding its two required children by
 * id; bind fails on a missing child or on a root that is not a FrameLayout.
 */
package mapbinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.map.view.MapOverlayView
import io.jallalio.neptune.shared.map.view.MapTouchControlWrapper

/**
 * View binding of `map_fragment`: the touch wrapper around the map and the overlay above it.
 */
class MapFragmentBinding(
    private val rootView: FrameLayout,
    val mapOverlay: MapOverlayView,
    val mapTouchControlWrapper: MapTouchControlWrapper,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): MapFragmentBinding {
            // A missing child throws NullPointerException naming the resource, rather than
            // returning a null the caller must check.
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments follow the constructor order: root, overlay, then touch wrapper; each
            // requireChild infers its T from that position.
            return MapFragmentBinding(
                view as FrameLayout,
                requireChild(R.id.mapOverlay),
                requireChild(R.id.mapTouchControlWrapper),
            )
        }
    }
}
