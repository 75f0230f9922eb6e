package vallavan

import androidx.annotation.LayoutRes
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

@LayoutRes
private val LAYOUT_RES = R.layout.coupon_overview_assign_coupon_item

data class AssignCouponItem(
    val viewData: AssignCouponViewData,
    val onCodeFocusChanged: (Boolean) -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onSubmitCode: () -> Unit,
    val onClearCode: () -> Unit
) : Item<GroupieViewHolder>() {

    /**
     * Set only while bound, so callers never reach a view that was recycled for another row.
     */
    var redeemCodeView: RedeemCodeView? = null

    // When set, the code input is tapped once the view is bound, after the layout pass that binds
    // it: the focus change rebuilds the list, which the list refuses during its layout.
    var focusPending = false

    /**
     * The id is the layout resource, so two assign-coupon items in one list would share an id.
     */
    override fun getItemId(): Long = LAYOUT_RES.toLong()

    override fun getLayout(): Int = LAYOUT_RES

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView as RedeemCodeView
        view.viewData = viewData.assignCouponViewData
        view.onCodeFocusChanged = onCodeFocusChanged
        view.onCodeChanged = onCodeChanged
        view.onSubmitCode = onSubmitCode
        view.onClearCode = onClearCode
        redeemCodeView = view
        if (focusPending) {
            // Cleared before the tap, so one request focuses the input once, not on every later
            // rebind.
            focusPending = false
            view.post(view::clickTapOverlay)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        redeemCodeView = null
        super.unbind(viewHolder)
    }
}
