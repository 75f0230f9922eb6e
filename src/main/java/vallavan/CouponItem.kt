/*
 * Shows one coupon as a list row. It copies the fields of CouponViewData into the card's own view
 * data and passes the card's expand toggles back out with this row's data, so the caller can
 * rebuild the list.
 */
package vallavan

import androidx.annotation.LayoutRes
import app.coupon.card.CouponViewData as CouponCardViewData
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.coupon.view.CouponView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

@LayoutRes
private val LAYOUT_RES = R.layout.coupon_overview_coupon_item

data class CouponItem(
    val viewData: CouponViewData,
    private val onExpandChanged: (CouponViewData, Boolean) -> Unit
) : Item<GroupieViewHolder>() {

    /**
     * The id depends only on the coupon's id, so a row keeps its id when isExpanded or other
     * fields change.
     */
    override fun getItemId(): Long = viewData.coupon.id.hashCode().toLong()

    override fun getLayout(): Int = LAYOUT_RES

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView as CouponView
        view.viewData = CouponCardViewData(
            coupon = viewData.coupon,
            validity = viewData.validity,
            serviceArea = viewData.serviceArea,
            selectState = viewData.defaultState,
            isExpanded = viewData.isExpanded
        )
        // Sends this row's viewData with the new expanded flag, so the caller knows which coupon
        // toggled.
        view.onExpandChanged = {
            onExpandChanged(viewData, it)
        }
    }
}
