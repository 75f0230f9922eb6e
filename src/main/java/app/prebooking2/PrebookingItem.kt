/*
 * Renders one prebooking row in a list, binding both the item itself and its view data to the
 * layout.
 */
package app.prebooking2

import android.view.View
import androidx.databinding.DataBindingUtil
import app.prebooking.list.PrebookingSummaryBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.jallalio.neptune.R

class PrebookingItem(
    val viewData: PrebookingViewData,
    val onCancelButtonClicked: (String) -> Unit
) : BindableItem<PrebookingSummaryBinding>() {

    override fun bind(viewBinding: PrebookingSummaryBinding, position: Int) {
        viewBinding.setSummaryViewModel(this)
        viewBinding.setPrebookingViewModel(viewData)
        // Applies the bindings now rather than on the next frame, so a reused row shows its new
        // data at once.
        viewBinding.executePendingBindings()
    }

    /**
     * Equal trip ids always hash to the same long, so the item id stays stable across list
     * rebuilds.
     */
    override fun getItemId() = viewData.tripId.hashCode().toLong()

    override fun getLayout() = R.layout.prebooking_item

    override fun initializeViewBinding(view: View): PrebookingSummaryBinding {
        return DataBindingUtil.bind<PrebookingSummaryBinding>(view) as PrebookingSummaryBinding
    }
}
