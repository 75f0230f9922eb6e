/*
 * Groupie list row that converts a CouponViewData into the coupon card's view data and binds it to
 * a CouponView. The list's selection state is mapped onto the card's state. For a non-selectable
 * coupon, a localized reason text is built from the redeemability reason, and some reasons yield
 * no text. Select and expand events from the view are forwarded together with this row's view
 * data, so the owner can act on the row that fired them.
 */
package app.coupon.ui2

import io.jallalio.neptune.R
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import io.jallalio.neptune.shared.coupon.view.CouponView
import com.xwray.groupie.GroupieViewHolder as RecyclerViewHolder
import com.xwray.groupie.Item as BindableItem
import logging.Logger
import app.locale.LocaleUtils
import app.coupon.card.CouponViewData as CouponCardViewData
import app.coupon.card.CouponSelectState

internal data class CouponItem(
    val viewData: CouponViewData,
    val onSelectedChanged: (CouponViewData, Boolean) -> Unit,
    val onExpandChanged: (CouponViewData, Boolean) -> Unit,
) : BindableItem<RecyclerViewHolder>() {

    override fun getLayout() = R.layout.coupon_selection_coupon_item

    /**
     * Derived from the coupon id's hash, so the row keeps the same id when only its selection or
     * expansion changes.
     */
    override fun getItemId() = viewData.coupon.id.hashCode().toLong()

    override fun bind(viewHolder: RecyclerViewHolder, position: Int) {
        val view = viewHolder.itemView as CouponView
        view.viewData = CouponCardViewData(
            viewData.coupon,
            viewData.validity,
            viewData.serviceArea,
            when (viewData.selectState) {
                is SelectState.NonSelectable -> CouponSelectState.NonSelectable(
                    when (viewData.selectState.reason) {
                        is CouponRedeemability.NotRedeemable.NotYetValid -> null
                        is CouponRedeemability.NotRedeemable.ServiceAreaMismatch -> when (val couponServiceArea = viewData.serviceArea) {
                            is CouponServiceArea.Any -> {
                                // A service-area mismatch paired with an Any area is logged and
                                // shown without a reason text instead of failing the bind.
                                Logger.warn("Coupon NotRedeemable.ServiceAreaMismatch but ServiceArea Any shouldn't happen")
                                null
                            }
                            is CouponServiceArea.Single -> {
                                // Inserts the area's display name, localized for the view's
                                // current locale, into the mismatch message.
                                view.context.getString(
                                    R.string.couponCard_notRedeemable_serviceAreaMismatch,
                                    LocaleUtils.localized(couponServiceArea.serviceArea.displayNames, LocaleUtils.getLocale(view.context))
                                )
                            }
                        }
                        is CouponRedeemability.NotRedeemable.TooManyPassengers -> when (val passengerCount =
                            viewData.coupon.validity.passengerCount) {
                            is Coupon.Validity.PassengerCount.Any -> {
                                // Same fallback as above: the inconsistent case is logged and the
                                // card gets no reason text.
                                Logger.warn("Coupon NotRedeemable.TooManyPassengers but PassengerCount Any shouldn't happen")
                                null
                            }
                            is Coupon.Validity.PassengerCount.Max -> {
                                // The max count both picks the plural form and fills the
                                // placeholder; for example, max 2 selects the form for 2 and
                                // inserts 2.
                                view.context.resources.getQuantityString(
                                    R.plurals.couponCard_notRedeemable_tooManyPassengers,
                                    passengerCount.max,
                                    passengerCount.max
                                )
                            }
                        }
                        is CouponRedeemability.NotRedeemable.OutOfDayTimePeriods -> view.context.getString(
                            R.string.couponCard_notRedeemable_outOfDayTimePeriods
                        )
                        is CouponRedeemability.NotRedeemable.Other -> null
                    }
                )
                is SelectState.Selectable.Selected -> CouponSelectState.Selectable.Selected
                is SelectState.Selectable.Unselected -> CouponSelectState.Selectable.Unselected
            },
            viewData.isExpanded
        )
        // The lambdas capture the viewData of this bind, so events report the state the row was
        // drawn with.
        view.onSelectedChanged = { selected -> onSelectedChanged(viewData, selected) }
        view.onExpandChanged = { expanded -> onExpandChanged(viewData, expanded) }
    }

}
