/*
 * Groupie list row that binds the code-entry data and four callbacks onto a RedeemCodeView, and
 * keeps a reference to that view while it is bound. A caller can set needsFocus before the row
 * exists; the next bind consumes the request by tapping the view's overlay.
 */
package app.coupon.ui2

import io.jallalio.neptune.R
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView
import com.xwray.groupie.GroupieViewHolder as RecyclerViewHolder
import com.xwray.groupie.Item as BindableItem

data class AssignCouponItem(
    internal val viewData: AssignCouponViewData,
    internal val onCodeFocusChanged: (Boolean) -> Unit,
    internal val onCodeChanged: (String) -> Unit,
    internal val onSubmitCode: () -> Unit,
    internal val onClearCode: () -> Unit,
) : BindableItem<RecyclerViewHolder>() {

    /**
     * Non-null only between bind and unbind, so callers must check for null before touching the
     * view.
     */
    var codeView: RedeemCodeView? = null

    // Focus request that is applied as soon as the view gets bound
    var needsFocus = false

    override fun getLayout() = R.layout.coupon_selection_assign_coupon_item

    /**
     * Every instance reports the layout id as its item id, so the adapter treats any two of them
     * as the same row.
     */
    override fun getItemId() = R.layout.coupon_selection_assign_coupon_item.toLong()

    override fun bind(viewHolder: RecyclerViewHolder, position: Int) {
        val view = viewHolder.itemView as RedeemCodeView
        view.viewData = viewData.assignCouponViewData
        view.onCodeFocusChanged = onCodeFocusChanged
        view.onCodeChanged = onCodeChanged
        view.onSubmitCode = onSubmitCode
        view.onClearCode = onClearCode
        codeView = view
        if (needsFocus) {
            // Reset before tapping so the request fires once, not on every later rebind.
            needsFocus = false
            view.clickTapOverlay()
        }
    }

    override fun unbind(viewHolder: RecyclerViewHolder) {
        codeView = null
        super.unbind(viewHolder)
    }

    override fun toString(): String {
        return "AssignCouponItem(" +
                "viewData=$viewData, " +
                "onCodeFocusChanged=$onCodeFocusChanged, " +
                "onCodeChanged=$onCodeChanged, " +
                "onSubmitCode=$onSubmitCode, " +
                "onClearCode=$onClearCode" +
                ")"
    }
}
