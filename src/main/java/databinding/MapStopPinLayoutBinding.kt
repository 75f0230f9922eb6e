package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of `map_stop_pin_layout`: a stop pin with its title, walking time and address and
 * one pointer image per side.
 */
class MapStopPinLayoutBinding(
    private val rootView: ConstraintLayout,
    val address: TextView,
    val centerDown: ImageView,
    val centerLeft: ImageView,
    val centerRight: ImageView,
    val centerUp: ImageView,
    val title: TextView,
    val dallaTo: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
