/*
 * Vertical LinearLayout that shows one AdapterItem child per PickupEstimate and forwards item
 * clicks to offerClickedAction. bindOfferItems rebinds the existing children when the offers are
 * unchanged and rebuilds them otherwise. Setting transitionProgress slides the selected item and
 * every item above it with translationY: at 0 the selected item is lifted by its original top and
 * the items above are pushed down by its measured height, and at 1 all offsets are zero. The
 * offsets are captured on the first frame of a transition and cleared once progress reaches an
 * endpoint.
 */
package io.jallalio.neptune.feature.trip.flow.order.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import offerlist.AdapterItem
import app.booking.state.PickupEstimate
import app.animation.measureHeightDefault

class OfferListLinearLayoutOld @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0, 0) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Each item's click lambda reads this property when clicked, so reassigning it later still
     * affects already bound items.
     */
    var offerClickedAction: (PickupEstimate) -> Unit = {}

    var transitionProgress: Float = 0.0F
        set(value) {
            field = value

            // Get currently selected view
            val selectedOfferItemView = getSelectedOfferItemView()

            // With no selected item nothing moves and any captured offsets stay as they were.
            if (selectedOfferItemView != null) {

                // Strict bounds: exactly 0 or 1 count as endpoints, not as transition frames.
                val isTransition = transitionProgress > 0f && transitionProgress < 1f

                animateSelectedOfferItemView(selectedOfferItemView, isTransition)

                val aboveSelectedOfferItemViews =
                    getAboveSelectedOfferItemViews()
                animateAboveSelectedOfferItemViews(selectedOfferItemView,
                    aboveSelectedOfferItemViews,
                    isTransition)

            }
        }

    // Offsets captured when a transition starts; the pending flags stay true until the first capture.
    private var selectedTopOffset: Int? = null
    private var aboveTopOffset: Int? = null
    private var selectedTopPending: Boolean = true
    private var aboveTopPending: Boolean = true

    private fun animateAboveSelectedOfferItemViews(
        selectedOfferItemView: AdapterItem,
        aboveSelectedOfferItemViews: List<AdapterItem>,
        isTransition: Boolean,
    ) {
        // The pending flag is cleared on the first capture and never set again, so before any
        // capture even an endpoint value goes through the capturing branch.
        if (!isTransition && !aboveTopPending) {
            // Applies the final position for the endpoint and drops the offset, so the next
            // transition measures again.
            aboveTopOffset?.let { offset ->
                aboveSelectedOfferItemViews.forEach { view ->
                    view.translationY = if (transitionProgress <= 0f) offset.toFloat() else 0f
                }
            }
            aboveTopOffset = null
        } else {
            if (aboveTopOffset == null) {
                // The shift equals the selected item's measured height, making room for it once it
                // is lifted to the top.
                aboveTopOffset = selectedOfferItemView.measureHeightDefault()
                aboveTopPending = false
            }
            aboveSelectedOfferItemViews.forEach { view ->
                view.translationY = (1 - transitionProgress) * (aboveTopOffset ?: 0)
            }
        }
    }

    private fun animateSelectedOfferItemView(
        selectedOfferItemView: AdapterItem,
        isTransition: Boolean,
    ) {
        // Same endpoint and capture rule as for the items above.
        if (!isTransition && !selectedTopPending) {
            selectedTopOffset?.let { offset ->
                selectedOfferItemView.translationY =
                    if (transitionProgress <= 0f) -offset.toFloat() else 0f
            }
            selectedTopOffset = null
        } else {
            if (selectedTopOffset == null) {
                // The layout top is captured once, before any translation; e.g. top 120 at
                // progress 0.5 gives a translationY of -60.
                selectedTopOffset = selectedOfferItemView.top
                selectedTopPending = false
            }
            selectedOfferItemView.translationY = (1 - transitionProgress) * -(selectedTopOffset ?: 0)
        }
    }

    // Return the offer item views displayed above the selected one.
    private fun getAboveSelectedOfferItemViews(): List<AdapterItem> {
        val offerItemViews = getOfferItemViews()
        val aboveSelectedOfferItemViews = mutableListOf<AdapterItem>()
        // Walks the children in layout order and stops at the first selected one; if none is
        // selected, every item is returned.
        for (offerItemView in offerItemViews) {
            if (offerItemView.isSelected) {
                break
            }
            aboveSelectedOfferItemViews.add(offerItemView)
        }
        return aboveSelectedOfferItemViews
    }

    // Return all currently displayed offer item views.
    private fun getOfferItemViews(): List<AdapterItem> {
        // Only AdapterItem children are considered, in layout order.
        return children.filterIsInstance<AdapterItem>().toList()
    }

    // Return the currently selected offer item view if one is selected.
    private fun getSelectedOfferItemView(): AdapterItem? {
        return getOfferItemViews().find { it.isSelected }
    }

    fun bindOfferItems(
        offerItems: List<PickupEstimate>,
        animateSelectionChanges: Boolean,
    ) {
        val offerItemViews = getOfferItemViews()
        // Equal lists mean the same offers in the same order and the same count, so indexing
        // offerItemViews below stays in range.
        if (offerItemViews.map { it.viewData?.offer } == offerItems.map { it.offer }) {
            // Simply update the existing offer item views
            offerItems.forEachIndexed { index, offerItem ->
                offerItemViews[index].bind(offerItem,
                    animateSelectionChanges,
                    { offerClickedAction(offerItem) })
            }
        } else {
            // Remove all offer item views and add new ones
            removeAllViews()
            offerItems.forEach { offerItem ->
                val offerItemView = AdapterItem(context)
                offerItemView.bind(offerItem,
                    animateSelectionChanges,
                    { offerClickedAction(offerItem) })

                addView(offerItemView)
            }
        }
    }

}
