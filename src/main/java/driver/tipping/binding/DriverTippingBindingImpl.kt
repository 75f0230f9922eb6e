/*
 * Binds the driver tipping screen's views to a DriverTippingViewModel. executeBindings reads the
 * view model's selectedOption and viewState LiveData and pushes the values into the option
 * selector, subtitle, buttons and animation. Data flows back in two ways: the selector's callback
 * writes the picked option into selectedOption, and clicks on the primary and confirm buttons
 * reach onItemClick through PositionClickListener. Every rebind is driven by mDirtyFlags, a bit
 * set guarded by synchronized(this), where 0x1 marks selectedOption, 0x2 viewState, 0x4 a new view
 * model and 0x8 a full invalidation. Setters and LiveData callbacks set bits and request a rebind,
 * and executeBindings clears the bits and refreshes only the views they cover.
 */
package driver.tipping.binding

import app.ui.text.setMoneyText
import app.ui.text.ViewBindingAdapter
import app.action2.Action2
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.click2.PositionClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.dismissTippingCoroutine
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel.ViewState
import io.jallalio.neptune.feature.driver.tipping.view.DriverTippingOptionSelector
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOption
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.tipping.payment.PrepareCalveVioRequest
import tipping.option.view.TippingOptionViewData

/**
 * Takes the views array filled by mapBindings. Slots 0 to 5 come from binding tags in the layout,
 * and slots 6 to 15 come from the ids in sViewsWithIds. Each cast throws ClassCastException if the
 * layout puts a different view type in that slot.
 */
internal class DriverTippingBindingImpl private constructor(
    component: DataBindingComponent?, view: View, views: Array<Any?>,
) : DriverTippingBinding(
    component,
    view,
    views[6] as LinearLayout,
    views[14] as TextView,
    views[4] as Button,
    views[0] as NestedScrollView,
    views[12] as ShapeableImageView,
    views[5] as LottieAnimationView,
    views[3] as DriverTippingOptionSelector,
    views[7] as FrameLayout,
    views[11] as LinearLayout,
    views[1] as TextView,
    views[2] as PrimaryButton,
    views[8] as LinearLayout
), PositionClickListener.ItemClickCallback {

    /**
     * mapBindings walks the view tree into 16 slots and uses sViewsWithIds to place views that are
     * found only by id.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 16, null, sViewsWithIds)
    )

    // Writes the option picked in the selector back into the view model (two-way binding)
    val optionSelectorSelectedOptionAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // The value goes into the view model's LiveData, which reports back through onFieldChange
        // slot 0 and sets bit 0x1. On the next rebind the selector is then set again from the
        // stored value. Nothing is written when no view model is bound or its selectedOption is
        // null.
        override fun onChange() {
            val selectedOption = optionSelector.selectedOption
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelSelectedOption = viewModel.selectedOption
                if (viewModelSelectedOption != null) {
                    viewModelSelectedOption.value = selectedOption
                }
            }
        }
    }
    /**
     * The -1 start (all bits set) lasts only until init runs invalidateAll, which replaces it with
     * 0x8.
     */
    var mDirtyFlags = -1L
    /**
     * The numbers 2 and 1 come back to onItemClick as its type. skipClickCallback is attached to
     * confirmButton and submitClickCallback to primaryButton, so these numbers must match the
     * cases there.
     */
    val skipClickCallback = PositionClickListener(this, 2)
    val submitClickCallback = PositionClickListener(this, 1)

    init {
        // Clearing the tags removes the binding markers that mapBindings read. Tagging the root
        // with R.id.dataBinding lets this binding be found from its view, and invalidateAll then
        // schedules the first full bind.
        confirmButton.tag = null
        scrollView.tag = null
        animation.tag = null
        optionSelector.tag = null
        subtitle.tag = null
        primaryButton.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Returns true while any dirty bit remains, that is, between a setter or LiveData change and
     * the next executeBindings.
     */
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
            // Only 0x8 is set, but 0x8 lies inside both masks 0xd and 0xe. The next pass therefore
            // rereads both LiveData, rewrites every bound view and also reattaches the listeners.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the selectedOption LiveData and slot 1 the viewState LiveData, matching the ids
     * passed to updateLiveDataRegistration. Returning true makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean =
        when (localFieldId) {
            0 -> onChangeViewModelSelectedOption(
                `object` as MutableLiveData<TippingOptionViewData?>,
                fieldId
            )
            1 -> onChangeViewModelViewState(
                `object` as LiveData<ViewState>,
                fieldId
            )
            else -> false
        }

    private fun onChangeViewModelSelectedOption(
            viewModelSelectedOption: MutableLiveData<TippingOptionViewData?>, fieldId: Int): Boolean {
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

    private fun onChangeViewModelViewState(
            viewModelViewState: LiveData<ViewState>, fieldId: Int): Boolean {
        return when (fieldId) {
            // BR._all
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                }
                true
            }
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 16 is handled. Any other id returns false, and a non-null value of
        // another type makes the cast throw.
        if (variableId != 16) {
            return false
        }
        setViewModel(variable as DriverTippingViewModel?)
        return true
    }

    override fun setViewModel(viewModel: DriverTippingViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe. A new view model, or null, therefore moves
            // both LiveData registrations and rereads every bound value.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    // 1: tip button, 2: skip button
    override fun onItemClick(type: Int) {
        when (type) {
            1 -> {
                val vm = viewModel
                if (vm != null) {
                    with(vm) {
                        // A tip is only prepared in the ReadyForTipping state. In any other state,
                        // or with no view model, the click does nothing.
                        val currentState = viewState.value as? ViewState.TripViewState.ReadyForTipping
                        if (currentState != null) {
                            val selectedOption = currentState.selectedOption
                            // Records whether the option is absolute, the percent for relative
                            // options (null for absolute ones) and the option's amount.
                            analyticsHelper.trackEvent(
                                Action2.ActionTip(
                                    selectedOption.option is TippingOption.Absolute,
                                    (selectedOption.option as? TippingOption.Relative)?.percent,
                                    selectedOption.option.amount
                                )
                            )
                            val tipSelection = DriverTippingViewModel.TipDriverState(currentState.tripId, selectedOption.option)
                            // The request carries the trip id and chosen option, the option's
                            // amount again as a separate argument, and the state's payment method.
                            val request = PrepareCalveVioRequest(
                                tipSelection,
                                tipSelection.tippingOption.amount,
                                currentState.paymentMethod
                            )
                            // Both writes use LiveData.value, so this path must run on the main
                            // thread. tipAction changes before the dialog event is posted.
                            tipAction.value = DriverTippingViewModel.TipAction.Tipping
                            dialogEvents.value = Event(DriverTippingViewModel.ViewEffect.PrepareCalveVio(request))
                        }
                    }
                }
            }
            2 -> {
                val vm = viewModel
                if (vm != null) {
                    with(vm) {
                        // Dismissal accepts any TripViewState subtype, not only ReadyForTipping. A
                        // null value or any other kind of state does nothing.
                        val currentState = viewState.value as? ViewState.TripViewState
                        if (currentState != null) {
                            analyticsHelper.trackEvent(Action2.ActionDismissTipping)
                            tipAction.value = DriverTippingViewModel.TipAction.DismissingTipping
                            // launches the dismissal in the view model's scope
                            vm.viewModelScope.launch { dismissTippingCoroutine(vm, currentState) }
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock. Bits set by a setter or LiveData change
        // during the rest of this pass then schedule another rebind instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Every value starts as null or false. With no view model or a null state, the views get
        // disabled buttons, a false animation flag, an empty option list, a null amount and an
        // empty label.
        var viewState: ViewState? = null
        val viewModel = viewModel
        var tippingOptionViewData: TippingOptionViewData? = null
        var optionSelectorOptions: List<TippingOptionViewData>? = null
        var tipButtonLabel: String? = null
        var amount: Money? = null
        var androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsTipping = false
        var androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsZenteVan = false
        var androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsDismissing = false
        var androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsReadyForTipping =
                false
        var tipOption: TippingOption? = null

        if ((dirtyFlags and 0xfL) != 0L) {


            // 0xd is 0x1 | 0x4 | 0x8. The selectedOption LiveData is reread when it changed, when
            // the view model changed or on full invalidation, but not for a viewState change
            // alone.
            if ((dirtyFlags and 0xdL) != 0L) {
                // read viewModel.selectedOption
                val viewModelSelectedOption = viewModel?.selectedOption
                // Moves observation slot 0 to the current LiveData, dropping any observer on a
                // previous view model's LiveData. With null it only unregisters.
                updateLiveDataRegistration(0, viewModelSelectedOption)


                if (viewModelSelectedOption != null) {
                    // read viewModel.selectedOption.getValue()
                    tippingOptionViewData = viewModelSelectedOption.value
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same scheme applied to viewState in slot 1.
            if ((dirtyFlags and 0xeL) != 0L) {
                // read viewModel.viewState
                val viewModelViewState = viewModel?.viewState
                updateLiveDataRegistration(1, viewModelViewState)


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewState = viewModelViewState.value
                }


                if (viewState != null) {
                    // read viewModel.viewState.isTipping()
                    androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsTipping = viewState.isTipping()
                    // read viewModel.viewState.isZenteVan()
                    androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsZenteVan = viewState.isZenteVan()
                    // read viewModel.viewState.selectedOption
                    val viewStateSelectedOption = viewState.selectedOption
                    // read viewModel.viewState.isDismissing()
                    androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsDismissing = viewState.isDismissing()
                    // read viewModel.viewState.getTipButtonLabel(getRoot().getContext())
                    tipButtonLabel = viewState.getTipButtonLabel(root.context)
                    // read viewModel.viewState.isReadyForTipping()
                    androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsReadyForTipping = viewState.isReadyForTipping()
                    // read viewModel.viewState.options
                    optionSelectorOptions = viewState.options


                    // The subtitle amount comes from the state's own selectedOption, not from the
                    // selectedOption LiveData read above. When the state has no selected option,
                    // amount stays null and the subtitle is given a null Money.
                    if (viewStateSelectedOption != null) {
                        // read viewModel.viewState.selectedOption.option
                        tipOption = viewStateSelectedOption.option
                    }


                    if (tipOption != null) {
                        // read viewModel.viewState.selectedOption.option.amount
                        amount = tipOption.amount
                    }
                }
            }
        }
        // The same 0xe mask guards these writes, so every view fed by viewState is rewritten
        // together even if only one value changed.
        if ((dirtyFlags and 0xeL) != 0L) {
            // The confirm button follows isZenteVan. The animation shows while dismissing, and the
            // primary button is enabled when ready and loading while tipping.
            this.confirmButton.isEnabled = androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsZenteVan
            ViewBindingAdapter.setVisibleOrGone(this.animation, androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsDismissing)
            this.optionSelector.options = optionSelectorOptions ?: emptyList()
            setMoneyText(this.subtitle, amount)
            this.primaryButton.isEnabled = androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsReadyForTipping
            this.primaryButton.setText(tipButtonLabel ?: "")
            this.primaryButton.setLoading(androidDatabindingViewDataBindingSafeUnboxViewModelViewStateIsTipping)
        }
        // Bit 0x8 is set only by invalidateAll. Listeners are therefore attached on the first bind
        // and on later full invalidations, not on each state change.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.confirmButton.setOnClickListener(this.skipClickCallback)
            this.optionSelector.onOptionSelected = { optionSelectorSelectedOptionAttrChanged.onChange() }
            this.primaryButton.setOnClickListener(this.submitClickCallback)
        }
        // Example: the user picks an option, the inverse listener stores it, onFieldChange sets
        // 0x1, and this pass writes the stored value back into the selector.
        if ((dirtyFlags and 0xdL) != 0L) {
            this.optionSelector.selectedOption = tippingOptionViewData
        }
    }

    companion object {

        /**
         * Gives slots 6 to 15 to views that carry no binding expression and are found by id.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.content, 6)
            sViewsWithIds.put(R.id.selectionAndTipContainer, 7)
            sViewsWithIds.put(R.id.tipContainer, 8)
            sViewsWithIds.put(R.id.paymentMethodSelectionContainer, 9)
            sViewsWithIds.put(R.id.paymentMethodSelection, 10)
            sViewsWithIds.put(R.id.selectionContainer, 11)
            sViewsWithIds.put(R.id.emo, 12)
            sViewsWithIds.put(R.id.title, 13)
            sViewsWithIds.put(R.id.description, 14)
            sViewsWithIds.put(R.id.separator, 15)
        }
    }
}
