package app.redeemcode.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.LinearRootBinding
import b1.e_2
import io.jallalio.neptune.R
import kl.a_2

class ZenvoMexHeaderItem(
    val onRedeemCodeLinkClicked: () -> Unit,
) : a_2<LinearRootBinding>() {

    override fun h(): Long {
        return R.layout.payment_packages_header_item.toLong()
    }

    override fun i(): Int {
        return R.layout.payment_packages_header_item
    }

    override fun m(viewBinding: LinearRootBinding, position: Int) {
    }

    override fun o(view: View): LinearRootBinding {
        // The cast runs before the checks, so a root that is not a LinearLayout throws
        // ClassCastException first.
        val layout = view as LinearLayout
        // Required child views; a missing one fails with its resource name.
        var id = R.id.redeemCode_link
        val redeemCodeLink = e_2.a<TextView>(view, R.id.redeemCode_link)
        if (redeemCodeLink != null) {
            // id is set to the view checked next, so the exception names the first one missing.
            id = R.id.serviceAreaRestriction_title
            // This title is only checked for presence and is not kept in the binding.
            if (e_2.a<TextView>(view, R.id.serviceAreaRestriction_title) != null) {
                return LinearRootBinding(layout, redeemCodeLink).apply {
                    // The listener is attached once when the binding is created, since the bind
                    // step is empty.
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
