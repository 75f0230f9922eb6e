/*
 * Binds the view model's state label to one text view and turns a tap on the root row into a
 * navigation event. Setting viewModel or invalidating raises dirty bits and requests a rebind;
 * executeBindings takes and clears those bits, registers the state LiveData as local field 0 so
 * its changes come back through onFieldChange, and rewrites the label. The click listener is
 * installed only on a full invalidation and reads viewModel at tap time.
 */
package io.jallalio.neptune.shared.payment.method.selection.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel.Event.NavigateToPaymentData
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel.ViewState

/**
 * Binding of `payment_method_selection_fragment` (used by
 * `PaymentMethodSelectionFragment`): the selected method's label, or a hint to select one while the
 * selection has no usable method. A tap on the row asks for the payment data in select mode for the
 * view model's usage.
 */
class PaymentMethodSelectionFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, view, 1) {

    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null))

    val paymentMethodSelectionRoot: LinearLayout = bindings[0] as LinearLayout
    val label: TextView = bindings[1] as TextView

    // bit 0: the state, bit 1: the view model, bit 2: invalidate all
    private var dirtyFlags = -1L

    var viewModel: PaymentMethodSelectionViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            requestRebind()
        }

    init {
        // Clears the tags mapBindings used to find the views, then stores this binding on the root
        // under the data binding id.
        view.tag = null
        label.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only local field 0, the state LiveData, marks bit 0; returning true makes the library
        // schedule a rebind.
        if (localFieldId != 0 || fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    override fun executeBindings() {
        // Reading and clearing under the lock means a change that arrives while binding sets fresh
        // bits and leads to another pass.
        val dirty = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val state: LiveData<ViewState>? = viewModel?.state
        updateLiveDataRegistration(0, state)
        // A null view model or a state with no value yet falls back to the no-payment-method text.
        label.text = state?.value?.getLabel(root.context) ?: root.context.getString(R.string.paymentMethodSelection_noPaymentMethod)
        if (dirty and 0x4L != 0L) {
            paymentMethodSelectionRoot.setOnClickListener {
                // A tap while no view model is set is ignored.
                val viewModel = viewModel ?: return@setOnClickListener
                viewModel.events.value = Event(NavigateToPaymentData(PaymentDataMode.Select(viewModel.usage)))
            }
        }
    }

    companion object {
        fun bind(view: View): PaymentMethodSelectionFragmentBinding = PaymentMethodSelectionFragmentBinding(null, view)
    }
}
