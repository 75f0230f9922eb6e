/*
 * Binds the trip close layout by hand. Setting viewModel marks it dirty and requests a rebind.
 * executeBindings then observes the view model's state LiveData, shows the close button only for a
 * Closable state and sends its clicks to onCloseClicked. Changes of that LiveData come back
 * through onFieldChange as dirty bit 0.
 */
package closebinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.close.scene.TripCloseViewModel

/**
 * Binding of `trip_close_fragment` (the close module's mapper and
 * TripFinishedFragment use it): the close button shows while the finished trip can be closed and closes it.
 */
class TripCloseFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, view, 1) {

    /**
     * Two views are mapped from the layout, and index 1 of the resulting array is the close
     * button.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null))

    val closeButton: Button = bindings[1] as Button

    // bit 0: the state, bit 1: the view model, bit 2: invalidate all
    private var dirtyFlags = -1L

    var viewModel: TripCloseViewModel? = null
        set(value) {
            field = value
            // OR-ing bit 1 under the lock keeps bits already set, so a state change flagged
            // earlier is not lost.
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            requestRebind()
        }

    init {
        view.tag = null
        closeButton.tag = null
        // Tagging the root with this binding lets the data binding library find this object for
        // the view; invalidateAll then schedules the first pass.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        // Overwrites every bit with the invalidate-all bit, and any nonzero value counts as
        // pending.
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * Every variable id is rejected, so the view model can only be set through its property.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only field 0 of local field 0 is handled, which is the state LiveData registered in
        // executeBindings.
        if (localFieldId != 0 || fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    override fun executeBindings() {
        // Flags are cleared before values are read, so a change arriving mid-pass marks the
        // binding dirty again.
        synchronized(this) { dirtyFlags = 0L }
        val viewModel = viewModel
        val state: LiveData<TripCloseViewModel.ViewState>? = viewModel?.state
        updateLiveDataRegistration(0, state)
        // No view model, a null state or any non-Closable state hides the button.
        closeButton.visibility = if (state?.value is TripCloseViewModel.ViewState.Closable) View.VISIBLE else View.GONE
        closeButton.setOnClickListener { viewModel?.onCloseClicked() }
    }

    companion object {
        fun bind(view: View): TripCloseFragmentBinding =
            DataBindingUtil.bind(view)!!
    }
}
