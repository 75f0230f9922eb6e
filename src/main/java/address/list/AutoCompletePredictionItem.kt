package address.list

import android.view.View
import androidx.databinding.ViewDataBinding
import io.jallalio.neptune.R
import lookup.AutoCompletePredictionItemBinding

data class AutoCompletePredictionItem(
        val viewData: AutoCompletePredictionViewData,
        val onAutoCompleteClicked: (AutoCompletePredictionViewData) -> Unit) : kl.a_2() {

    override fun m(holder: s5.a_2, position: Int) {
        // Throws ClassCastException if the holder is not this item's binding type.
        val binding = holder as AutoCompletePredictionItemBinding
        binding.viewState = viewData

        // Click listener
        val container = binding.rootLayout
        container.setOnClickListener(AutoCompleteClickListener(this))

        binding.l()
    }

    override fun o(view: View): s5.a_2 {
        return ViewDataBinding.h(R.layout.auto_complete_prediction_item, view, null) as AutoCompletePredictionItemBinding
    }

    override fun i() = R.layout.auto_complete_prediction_item

    /**
     * The prefix separates this from other item types sharing an id, but distinct ids can still
     * collide in hashCode.
     */
    override fun h() = ("autocomplete_prediction_item_" + viewData.placeId).hashCode().toLong()
}
