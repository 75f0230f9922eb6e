package app.prebooking2

import android.view.View
import androidx.databinding.ViewDataBinding
import app.prebooking.list.PrebookingSummaryBinding
import io.jallalio.neptune.R
import kl.a_2

class PrebookingItem(
    val viewData: PrebookingViewData,
    val onCancelButtonClicked: (String) -> Unit
) : a_2<PrebookingSummaryBinding>() {

    override fun m(viewBinding: PrebookingSummaryBinding, position: Int) {
        viewBinding.setSummaryViewModel(this)
        viewBinding.setPrebookingViewModel(viewData)
        // Runs after both variables are set, so the binding sees the item and its data together.
        viewBinding.l()
    }

    /**
     * Item id comes from the trip id's hash, so equal trip ids give equal item ids.
     */
    override fun h() = viewData.tripId.hashCode().toLong()

    override fun i() = R.layout.prebooking_item

    /**
     * Binds to an already inflated view; the cast throws if the layout's binding is another type.
     */
    override fun o(view: View): PrebookingSummaryBinding {
        val viewBinding =
            ViewDataBinding.h(
                R.layout.prebooking_item,
                view,
                null
            ) as PrebookingSummaryBinding
        return viewBinding
    }
}
