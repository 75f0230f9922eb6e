package io.jallalio.neptune.feature.trip.flow.order.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.money.formatMoney
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel
import ralvito.binding.RalmeRenBinding

/**
 * The binding of `trip_order_fragment` that [RalmeRenBinding] declares (RalmeRenFragment
 * uses it): the price of the selected offer over the payment method selection and the order
 * button. The button orders once the price is ready and shows progress while the order runs.
 * Flag bits: 1 the price state, 2 invalidate all.
 */
class RalmeRenFragmentBinding private constructor(
    val ralmeRenRoot: LinearLayout,
) : RalmeRenBinding(
    DataBindingUtil.getDefaultComponent(), ralmeRenRoot,
    ralmeRenRoot.findViewById(R.id.title), ralmeRenRoot.findViewById(R.id.subtitle),
    ralmeRenRoot.findViewById(R.id.primaryButton), ralmeRenRoot.findViewById(R.id.container),
) {
    private var dirtyFlags = -1L

    init {
        ralmeRenRoot.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setViewModel(ralmeRenViewModel: RalmeRenViewModel?) {
        viewModel = ralmeRenViewModel
        primaryButton.setOnClickListener { ralmeRenViewModel?.onOrderClicked() }
        invalidateAll()
    }

    /** The fragment sets the [viewModel] field and then the lifecycle owner, which binds that model. */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        setViewModel(viewModel)
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val priceState = viewModel?.priceStateLiveData
        updateLiveDataRegistration(0, priceState)
        val state = priceState?.value ?: return
        title.text = state.effectivePrice?.formatMoney(2) ?: ""
        primaryButton.isEnabled = state is RalmeRenViewModel.PriceState.Idle
        primaryButton.setLoading(state is RalmeRenViewModel.PriceState.Ordering || state is RalmeRenViewModel.PriceState.Preparing)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): RalmeRenFragmentBinding = RalmeRenFragmentBinding(view as LinearLayout)
    }
}
