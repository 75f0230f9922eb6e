/*
 * Describes a list item with a fixed layout whose resource id also serves as its item id. Creating
 * the binding checks that a title view exists and wraps the root frame. Binding sets nothing.
 */
package app.redeemcode.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding.FrameRootBinding
import androidx.viewbinding.ViewBindings
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem as BindingItem

/**
 * The Unit property meets the data class rule of at least one constructor property, so every
 * instance equals every other.
 */
data class ServiceAreaRestrictionItem(
    val letMeBeDataClass: Unit = Unit,
) : BindingItem<FrameRootBinding>() {
    override fun getLayout(): Int = R.layout.service_area_restriction_item

    override fun getItemId(): Long = R.layout.service_area_restriction_item.toLong()

    override fun initializeViewBinding(view: View): FrameRootBinding {
        val layout = view as FrameLayout
        // The layout must contain its title view.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.title) == null) {
            val resourceName = view.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return FrameRootBinding(layout)
    }

    override fun bind(viewBinding: FrameRootBinding, position: Int) = Unit
}
