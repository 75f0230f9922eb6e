/*
 * Renders one autocomplete prediction as a Groupie list row, binding its view data into the layout
 * and forwarding row taps to the supplied callback.
 */
package address.list

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import io.jallalio.neptune.R
import lookup.AutoCompletePredictionItemBinding

data class AutoCompletePredictionItem(
        val viewData: AutoCompletePredictionViewData,
        val onAutoCompleteClicked: (AutoCompletePredictionViewData) -> Unit) : BindableItem<AutoCompletePredictionItemBinding>() {

    override fun bind(viewBinding: AutoCompletePredictionItemBinding, position: Int) {
        val binding = viewBinding
        binding.viewState = viewData

        // Click listener
        val container = binding.rootLayout
        // Taps go through AutoCompleteClickListener, which calls this item's callback with its
        // viewData.
        container.setOnClickListener(AutoCompleteClickListener(this))

        binding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): AutoCompletePredictionItemBinding {
        return AutoCompletePredictionItemBinding.bind(view)
    }

    override fun getLayout() = R.layout.auto_complete_prediction_item

    /**
     * The id depends only on placeId, so equal placeIds give equal ids.
     */
    override fun getItemId() = ("autocomplete_prediction_item_" + viewData.placeId).hashCode().toLong()
}
