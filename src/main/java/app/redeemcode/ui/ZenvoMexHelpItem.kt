/*
 * Help row for the packages list whose whole root view is clickable. initializeViewBinding checks
 * that the description, the illustration and the link exist, in that order. It then wraps the root
 * layout and attaches the click listener when the view is created, which leaves bind empty. The
 * stable id is the layout resource id, and equality depends only on the callback.
 */
package app.redeemcode.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ConstraintRootBinding
import androidx.viewbinding.ViewBindings
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

class ZenvoMexHelpItem(
    val onClicked: () -> Unit,
) : BindableItem<ConstraintRootBinding>() {

    override fun getItemId(): Long {
        return R.layout.payment_packages_help_item.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.payment_packages_help_item
    }

    override fun bind(viewBinding: ConstraintRootBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ConstraintRootBinding {
        // Required child views; a missing one fails with its resource name.
        var id = R.id.description
        // Each passed check moves id on to the next child; with a description present but no
        // illustration, for example, the message names illustration.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
            id = R.id.illustration
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.illustration) != null) {
                id = R.id.link
                if (ViewBindings.findChildViewById<TextView>(view, R.id.link) != null) {
                    // The listener goes on the root, not the link, so a tap anywhere in the row
                    // calls onClicked.
                    val layout = view as ConstraintLayout
                    return ConstraintRootBinding(layout).apply {
                        layout.setOnClickListener { onClicked() }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenvoMexHelpItem) return false

        if (onClicked != other.onClicked) return false

        return true
    }

    override fun hashCode(): Int {
        return onClicked.hashCode()
    }

    override fun toString(): String {
        return "ZenvoMexHelpItem(onClicked=$onClicked)"
    }
}
