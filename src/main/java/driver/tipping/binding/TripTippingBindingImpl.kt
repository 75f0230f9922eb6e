/*
 * Binds the trip tipping view to a TripTippingViewModel. executeBindings observes the view model's
 * state LiveData and enables the button only while that state is TipAllowed. A button click
 * reaches onItemClick through PositionClickListener. In TipAllowed it asks driverTippingRepository
 * to set its invocation source to TripAction.TripTipping, and in Gone it only logs. Rebinds follow
 * mDirtyFlags, guarded by synchronized(this), where 0x1 marks a state change, 0x2 a new view model
 * and 0x4 a full invalidation.
 */
package driver.tipping.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.click2.PositionClickListener
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel
import io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel.ViewState
import logging.Logger
import app.trip.action.TripAction

/**
 * The views array has five slots: the root FrameLayout is slot 0 and the button slot 1. Slot 3 is
 * filled by id but not passed to the superclass.
 */
class TripTippingBindingImpl private constructor(
    component: DataBindingComponent?, view: View, views: Array<Any?>,
) : TripTippingBinding(
    component,
    view,
    views[2] as LinearLayout,
    views[1] as Button,
    views[4] as TextView,
    views[0] as FrameLayout
), PositionClickListener.ItemClickCallback {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds)
    )

    var mDirtyFlags = -1L
    /**
     * The number 1 comes back to onItemClick as its type, which this class does not inspect.
     */
    val clickCallback = PositionClickListener(this, 1)

    init {
        button.tag = null
        tripTippingRoot.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the only bit that also reattaches the click listener.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the state LiveData registered in executeBindings. Returning true makes the
     * framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeViewModelState(
            `object` as LiveData<ViewState>,
            fieldId
        )
        else -> false
    }

    private fun onChangeViewModelState(viewModelState: LiveData<ViewState>, fieldId: Int): Boolean {
        return when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 16 is accepted. Other ids return false, and a non-null value of another
        // type makes the cast throw.
        if (variableId != 16) {
            return false
        }
        setViewModel(variable as TripTippingViewModel?)
        return true
    }

    override fun setViewModel(viewModel: TripTippingViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings move the state registration to the new view
            // model and reread its state.
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    override fun onItemClick(type: Int) {
        // Nothing happens without a view model. Otherwise the action depends on the state value at
        // click time.
        viewModel?.let { viewModel ->
            when(val currentState = viewModel.state.value!!) {
                is ViewState.TipAllowed -> viewModel.driverTippingRepository.updateInvocationSource(TripAction.TripTipping)
                is ViewState.Gone -> Logger.log("Close button click in $currentState is no-op")
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        var viewState: ViewState? = null
        val viewModel = viewModel
        var androidDatabindingViewDataBindingSafeUnboxViewModelStateIsTipAllowed = false

        // All three bits share the mask 0x7. Any change, whether state, view model or full
        // invalidation, rereads the state and rewrites the button.
        if ((0x7L and dirtyFlags) != 0L) {


            if ((dirtyFlags and 0x7L) != 0L) {
                // read viewModel.state
                val viewModelState = viewModel?.state
                // Moves observation slot 0 to the current view model's state LiveData, or only
                // unregisters when there is no view model.
                updateLiveDataRegistration(0, viewModelState)


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewState = viewModelState.value
                }


                if (viewState != null) {
                    // With no view model or a null state the flag stays false, so the button is
                    // disabled.
                    androidDatabindingViewDataBindingSafeUnboxViewModelStateIsTipAllowed = viewState is ViewState.TipAllowed
                }
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            this.button.isEnabled = androidDatabindingViewDataBindingSafeUnboxViewModelStateIsTipAllowed
        }
        // The listener is set only on full invalidation; init triggers one, so the first bind
        // attaches it.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.button.setOnClickListener(this.clickCallback)
        }
    }

    companion object {

        /**
         * Gives slots 2 to 4 to views that are found by id. Slots 0 and 1 come from binding tags
         * in the layout.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.content, 2)
            sViewsWithIds.put(R.id.icon, 3)
            sViewsWithIds.put(R.id.title, 4)
        }
    }
}
