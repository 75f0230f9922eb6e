/*
 * Header row for the packages list whose only behaviour is a redeem-code link. The binding is
 * built by hand in initializeViewBinding, which checks the required children, wraps the root
 * layout and attaches the click listener when the view is created, so bind has nothing to do.
 * Equality rests only on the callback, so a new lambda instance makes Groupie treat the header as
 * changed.
 */
package app.redeemcode.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.LinearRootBinding
import androidx.viewbinding.ViewBindings
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

class ZenvoMexHeaderItem(
    val onRedeemCodeLinkClicked: () -> Unit,
) : BindableItem<LinearRootBinding>() {

    override fun getItemId(): Long {
        return R.layout.payment_packages_header_item.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.payment_packages_header_item
    }

    override fun bind(viewBinding: LinearRootBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): LinearRootBinding {
        val layout = view as LinearLayout
        // Required child views; a missing one fails with its resource name.
        var id = R.id.redeemCode_link
        val redeemCodeLink = ViewBindings.findChildViewById<TextView>(view, R.id.redeemCode_link)
        if (redeemCodeLink != null) {
            id = R.id.serviceAreaRestriction_title
            if (ViewBindings.findChildViewById<TextView>(view, R.id.serviceAreaRestriction_title) != null) {
                return LinearRootBinding(layout, redeemCodeLink).apply {
                    redeemCodeLink.setOnClickListener { onRedeemCodeLinkClicked() }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZenvoMexHeaderItem) return false

        if (onRedeemCodeLinkClicked != other.onRedeemCodeLinkClicked) return false

        return true
    }

    override fun hashCode(): Int {
        return onRedeemCodeLinkClicked.hashCode()
    }

    override fun toString(): String {
        return "ZenvoMexHeaderItem(onRedeemCodeLinkClicked=$onRedeemCodeLinkClicked)"
    }
}
