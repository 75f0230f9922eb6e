/*
 * Binds an address lookup dialog's views to the uiState flow of AddressLookupViewModel and sends
 * two click sources back to that view model. Each change sets a bit in mDirtyFlags: 0x1 for a new
 * uiState value, 0x2 for a toolbar change, 0x4 for a new view model and 0x8 for full invalidation.
 * requestRebind has the data binding framework call executeBindings, which takes and clears the
 * bits under the object's monitor. It recomputes the hint and visibilities for any of 0x1, 0x4 or
 * 0x8, and attaches click listeners only on 0x8. The included toolbar binding shares the lifecycle
 * owner, invalidation and the binding pass.
 */
package lookup.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.ui.text.ViewBindingAdapter
import views.ToolbarBinding

import callback.OnClickListener

import io.jallalio.neptune.R
import io.jallalio.neptune.shared.address.lookup.databinding.AddressLookupDialogBinding
import io.jallalio.neptune.core.design.components.view.NoContentDescription
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel.ViewState
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel.ViewState.Set.LookupState

import kotlinx.coroutines.flow.StateFlow

/**
 * The bindings array comes from mapBindings with 9 slots; slot 7 holds the included toolbar
 * binding per sIncludes, and slot 8 holds positionIcon, which no constructor argument takes.
 */
class AddressLookupBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    AddressLookupDialogBinding(
        bindingComponent,
        root,
        bindings[2] as EditText,
        bindings[0] as ConstraintLayout,
        bindings[3] as ImageView,
        bindings[6] as NoContentDescription,
        bindings[5] as NoContentDescription,
        bindings[4] as RecyclerView,
        bindings[1] as ConstraintLayout,
        bindings[7] as ToolbarBinding
    ),
    OnClickListener.Listener {
    // callback impls
    val mCallback1: OnClickListener
    val mCallback2: OnClickListener

    /**
     * Lets mapBindings collect the views under root, including the toolbar include and
     * positionIcon, then delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    /**
     * Passes the same owner to the included toolbar so both bindings use one lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Starts at -1, with every bit set, until init calls invalidateAll, which narrows it to 0x8.
     */
    var mDirtyFlags: Long = -1

    init {
        this.addressInput.tag = null
        layout.tag = null
        icon.tag = null
        description.tag = null
        description1.tag = null
        searchResults.tag = null
        constraintLayout.tag = null
        setContainedBinding(toolbar)
        // Storing this under R.id.dataBinding lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this)
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick and must match its when
        // branches.
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        // Makes the first executeBindings compute the view state and attach the click listeners.
        invalidateAll()
    }

    /**
     * Pending if either this binding's flags or the toolbar's own state need binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone already enters every branch of
            // executeBindings, since the 0xD mask includes it.
            mDirtyFlags = 0x8
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 matches the one passed to updateStateFlowRegistration; a true result asks the
     * framework for a rebind, and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelUiState(`object` as StateFlow<*>?, fieldId)
            }

            1 -> {
                return onChangeToolbar(`object` as ToolbarBinding?, fieldId)
            }

            else -> return false
        }
    }

    private fun onChangeViewModelUiState(ViewModelUiState: StateFlow<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 sets the bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 falls inside the 0xD mask, so each new uiState value recomputes the hint and
                // visibilities.
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeToolbar(Toolbar: ToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // 0x2 lies outside both masks in executeBindings, so a toolbar change only reaches
                // executeBindingsOn(toolbar).
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    override fun setViewModel(viewModel: AddressLookupViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x4 makes executeBindings register slot 0 with the new view model's uiState, or with
            // null when the view model is null.
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /** The clear icon (1) empties the input; the error view's button (2) looks the input up again. */
    override fun _internalCallbackOnClick(sourceId: Int) {
        // Clicks that arrive before a view model is set do nothing.
        val viewModel = this.viewModel ?: return
        when (sourceId) {
            1 -> viewModel.setInput("")
            // Retries only when lookupParams is non-null, passing the current results from uiState
            // with it.
            2 -> viewModel.lookupParams?.let { viewModel.startLookup(viewModel.uiState.value.results, it) }
        }
    }

    protected override fun executeBindings() {
        var uiStateValue: ViewState? = null
        var ViewModelUiStateIsResultEmptyViewModelUiStateValue = false
        var ViewModelUiStateIsResultVisibleViewModelUiStateValueIsResultsGreaterThanEmpty = false
        var uiStateValue_1: ViewState.Set? = null
        var inputHint: String? = null
        var ViewModelUiStateValueIsResultsGreaterThanEmpty = false
        var ViewModelUiStateIsResultListVisible = false
        var longValue: Long
        synchronized(this) {
            // Snapshot and clear under the monitor, so changes that arrive during this pass set
            // fresh bits and trigger another pass instead of being lost.
            longValue = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var Flow_asOrderFlow_ViewModelUiState: StateFlow<ViewState>? = null
        // 0xD is 0x8 | 0x4 | 0x1: full invalidation, a new view model or a new uiState value.
        if ((longValue and 0xDL) != 0L) {
            if (viewModel != null) {
                Flow_asOrderFlow_ViewModelUiState = viewModel.uiState
            }
            // Registers the flow with the state flow listener
            mInStateFlowRegisterObserver = true
            // The flag is reset in finally, so an exception during registration cannot leave it
            // set.
            try {
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, Flow_asOrderFlow_ViewModelUiState)
            } finally {
                mInStateFlowRegisterObserver = false
            }
            // With no view model the flow and its value stay null, so every visibility flag stays
            // false and the hint becomes null.
            uiStateValue = if (Flow_asOrderFlow_ViewModelUiState != null) Flow_asOrderFlow_ViewModelUiState.value else null
            if (uiStateValue != null) {
                // Only Set carries a hint and a lookup state. Any other state leaves those
                // flags false.
                uiStateValue_1 = (uiStateValue as? ViewState.Set)
                // Only the Error lookup state shows the description view.
                ViewModelUiStateIsResultEmptyViewModelUiStateValue =
                    uiStateValue_1?.lookupState is LookupState.Error
                // Shows the clear icon whenever results are non-empty, for every state type, not
                // only Set.
                ViewModelUiStateValueIsResultsGreaterThanEmpty = uiStateValue.results.length > 0
                val context = root.context
                if (uiStateValue_1 != null) {
                    // For example, a Set state with NoResults gets its hint from inputHintResId,
                    // shows description1 and hides the list and description.
                    inputHint = context.getString(uiStateValue_1.inputHintResId)
                }
                if (uiStateValue_1?.lookupState is LookupState.NoResults) {
                    ViewModelUiStateIsResultVisibleViewModelUiStateValueIsResultsGreaterThanEmpty = true
                }
                // Both Empty and Some show the result list; NoResults shows description1 instead.
                if (uiStateValue_1?.lookupState is LookupState.Empty || uiStateValue_1?.lookupState is LookupState.Some) {
                    ViewModelUiStateIsResultListVisible = true
                }
            }
        }
        // Same mask as above, so views are written only when their values were just recomputed.
        if ((longValue and 0xDL) != 0L) {
            addressInput.setHint(inputHint)
            ViewBindingAdapter.setVisibleOrGone(icon, ViewModelUiStateValueIsResultsGreaterThanEmpty)
            ViewBindingAdapter.setVisibleOrGone(this.description, ViewModelUiStateIsResultEmptyViewModelUiStateValue)
            ViewBindingAdapter.setVisibleOrGone(description1, ViewModelUiStateIsResultVisibleViewModelUiStateValueIsResultsGreaterThanEmpty)
            ViewBindingAdapter.setVisibleOrGone(searchResults, ViewModelUiStateIsResultListVisible)
        }
        // Listeners are attached only on full invalidation; they read this.viewModel at click
        // time, so a new view model needs no reattachment.
        if ((longValue and 0x8L) != 0L) {
            icon.setOnClickListener(mCallback1)
            this.description.onButtonClickListener = mCallback2
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbar)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // 9 matches the slot count given to mapBindings.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            // The include inside the view in slot 1 fills slot 7 with a binding inflated from
            // R.layout.toolbar.
            sIncludes.setIncludes(
                1,
                arrayOf("toolbar"),
                intArrayOf(7),
                intArrayOf(R.layout.toolbar)
            )
            sViewsWithIds = SparseIntArray()
            // Gives positionIcon slot 8 so that mapBindings collects it.
            sViewsWithIds.put(R.id.positionIcon, 8)
        }
    }
}
