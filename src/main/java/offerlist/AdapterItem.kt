package offerlist

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.booking.state.PickupEstimate
import io.jallalio.neptune.R
import ralvito.binding.OfferDropOffItemBinding

/**
 * One offer row of the old offer list (`OfferListLinearLayoutOld`): it shows
 * [viewData] through the row layout `offer_review_item_layout_old` and is selected with its offer.
 */
class AdapterItem(context: Context) : FrameLayout(context) {

    private val binding = OfferDropOffItemBinding(
        null,
        LayoutInflater.from(context).inflate(R.layout.offer_review_item_layout_old, this, false).also { addView(it) },
    )

    var viewData: PickupEstimate? = null
        private set

    fun bind(item: PickupEstimate, animateSelectionChanges: Boolean, onClick: () -> Unit) {
        viewData = item
        isSelected = item.isSelected
        binding.setViewModel(item)
        binding.executePendingBindings()
        // Without animation the check mark and backgrounds jump to their new state.
        if (!animateSelectionChanges) {
            jumpDrawablesToCurrentState()
        }
        binding.content.setOnClickListener { onClick() }
    }
}
