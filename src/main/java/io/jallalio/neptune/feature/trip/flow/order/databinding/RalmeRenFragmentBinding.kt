package io.jallalio.neptune.feature.trip.flow.order.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.money.formatMoney
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel

/**
 * Binding of `trip_order_fragment` (P10, absent: written from RalmeRenFragment; the tree's
 * `ralvito.binding.RalmeRenBinding` names the same views without an implementation): the price of
 * the selected offer over the payment method selection and the order button. The button orders once
 * the price is ready and shows progress while the order runs.
 */
class RalmeRenFragmentBinding(
    val ralmeRenRoot: LinearLayout,
    val title: TextView,
    val container: LinearLayout,
    val primaryButton: PrimaryButton,
) : ViewBinding {

    var viewModel: RalmeRenViewModel? = null
        set(value) {
            field = value
            primaryButton.setOnClickListener { value?.onOrderClicked() }
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            val model = viewModel ?: return
            if (value != null) model.priceStateLiveData.observe(value) { bind(it) }
        }

    override fun getRoot(): View = ralmeRenRoot

    private fun bind(state: RalmeRenViewModel.PriceState) {
        title.text = state.effectivePrice?.formatMoney(2) ?: ""
        primaryButton.isEnabled = state is RalmeRenViewModel.PriceState.Idle
        primaryButton.setLoading(state is RalmeRenViewModel.PriceState.Ordering || state is RalmeRenViewModel.PriceState.Preparing)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): RalmeRenFragmentBinding = RalmeRenFragmentBinding(
            view as LinearLayout,
            ViewBindings.findChildViewById(view, R.id.title)!!,
            ViewBindings.findChildViewById(view, R.id.container)!!,
            ViewBindings.findChildViewById(view, R.id.primaryButton)!!,
        )
    }
}
