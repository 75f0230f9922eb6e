/*
 * Binds the BrivaTor agreements screen to a BrivaTorAgreementsViewModel: three checkbox rows, a
 * submit button, a footer and the included toolbar. Tapping a row flips the matching flag on the
 * view model and calls publishState. The view model's viewState LiveData is observed here, and
 * each change marks the binding dirty so executeBindings copies the checked states, enabled flags
 * and button loading state onto the views. Dirty bits 1, 2, 4 and 8 stand for the toolbar, the
 * viewState LiveData, the view model reference and a full invalidation; executeBindings takes and
 * clears them under the lock, then redraws only what they call for. Submitting needs all three
 * flags set and then starts the activation request.
 */
package accountprivacy.binding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.text.setStringText
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import agreements.ErrorConsumer
import agreements.SuccessConsumer
import app.action2.Action2
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.money.clearAndAdd
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel
import io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel.ViewState
import ui.listener.ItemClickListener
import views.ToolbarBinding

/**
 * Receives the views found by mapBindings in an array indexed by layout position: indexes 0 to 12
 * are the tagged views and the toolbar include, and 13 is the scroll view registered by id in
 * sViewsWithIds.
 */
class BrivaTorAgreementsBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    objects: Array<Any?>
) : BrivaTorAgreementsBinding(component, root, objects[5] as CheckBox, objects[6] as TextView, objects[4] as ConstraintLayout, objects[10] as PrimaryButton, objects[13] as NestedScrollView, objects[8] as CheckBox, objects[9] as TextView, objects[7] as ConstraintLayout, objects[0] as LinearLayout, objects[2] as CheckBox, objects[3] as TextView, objects[1] as ConstraintLayout, objects[11] as TextView, objects[12] as ToolbarBinding), ItemClickListener.ItemClickCallback {

    // fields
    private var mDirtyFlags: Long = -1L
    /**
     * Each callback forwards clicks to onItemClick with its own number: 1 is the third row, 2 the
     * agreement row, 3 the second row and 4 the submit button, as wired in executeBindings.
     */
    private val mCallback2: ItemClickListener
    private val mCallback1: ItemClickListener
    private val mCallback4: ItemClickListener
    private val mCallback3: ItemClickListener

    init {
        // Clears the tag of each bound view once mapping is done; the root instead gets this
        // binding stored under R.id.dataBinding below.
        this.agreementCheckBox.setTag(null)
        this.agreementText.setTag(null)
        this.agreementLayout.setTag(null)
        this.submitButton.setTag(null)
        this.secondCheckBox.setTag(null)
        this.secondText.setTag(null)
        this.secondLayout.setTag(null)
        this.buttonLayout.setTag(null)
        this.thirdCheckBox.setTag(null)
        this.thirdText.setTag(null)
        this.thirdLayout.setTag(null)
        this.footerText.setTag(null)
        // Attaches the included toolbar binding to this one; onFieldChange treats local field 0 as
        // that toolbar.
        setContainedBinding(includedToolbar)

        root.setTag(R.id.dataBinding, this)
        mCallback3 = ItemClickListener(this, 3)
        mCallback1 = ItemClickListener(this, 1)
        mCallback4 = ItemClickListener(this, 4)
        mCallback2 = ItemClickListener(this, 2)

        // Starting with a full invalidation makes the first executeBindings set texts and click
        // listeners as well as the state-driven properties.
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, root: View) :
    this(component, root, mapBindings(component, root, 20, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns bit 8 rather than OR-ing it in, and bit 8 is the only one that makes
            // executeBindings set texts and click listeners; the toolbar is invalidated on its
            // own.
            mDirtyFlags = 8L
        }
        includedToolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Work is pending when any of this binding's dirty bits is set, or when the toolbar
            // has pending bindings of its own.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedToolbar.hasPendingBindings())
            return true
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 16 is the property id of the view model
        if (variableId == 16) {
            setViewModel(variable as BrivaTorAgreementsViewModel?)
            return true
        }
        // Any other variable id is not handled by this binding.
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner down so the toolbar's bindings follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(viewModel: BrivaTorAgreementsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 4 falls inside the 0xe mask, so the next pass re-reads viewState from the new
            // view model and re-registers its LiveData, while the texts and listeners set earlier
            // stay in place.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Local field 0 is the included toolbar and 1 is the viewState LiveData registered in
     * executeBindings; returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIncludedToolbar((`object` as ToolbarBinding), fieldId)
            }
            1 -> {
                return onChangeViewModelViewState((`object` as LiveData<ViewState>), fieldId)
            }
        }
        return false
    }

    private fun onChangeIncludedToolbar(included_Toolbar: ToolbarBinding, fieldId: Int): Boolean {
        // Only field id 0 counts as a change of the toolbar as a whole; other ids return false and
        // set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelViewState(viewModel_ViewState_: LiveData<ViewState>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 makes the next executeBindings re-read the current viewState value.
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * The numbers match the ItemClickListener ids built in init. Every branch does nothing while
     * no view model is set.
     */
    override fun onItemClick(item: Int) {
        when (item) {
            1 -> {
                // viewModel
                val viewModel = viewModel
                val viewModelIsHvvSubscriptionChecked = viewModel?.isHvvSubscriptionChecked ?: false
                if (viewModel != null) {
                    // Only the flag is flipped here; the checkbox itself is updated later, from
                    // viewState, once publishState has run.
                    viewModel.isHvvSubscriptionChecked = !viewModelIsHvvSubscriptionChecked

                    viewModel.publishState()
                }
            }
            2 -> {
                // viewModel
                val viewModel = viewModel
                val viewModelIsBringCardChecked = viewModel?.isBringCardChecked ?: false
                if (viewModel != null) {
                    viewModel.isBringCardChecked = !viewModelIsBringCardChecked

                    viewModel.publishState()
                }
            }
            3 -> {
                // viewModel
                val viewModel = viewModel
                val viewModelIsDiscountDurationChecked = viewModel?.isDiscountDurationChecked ?: false
                if (viewModel != null) {
                    viewModel.isDiscountDurationChecked = !viewModelIsDiscountDurationChecked

                    viewModel.publishState()
                }
            }
            4 -> {
                // viewModel
                val viewModel = viewModel
                val viewModelIsHvvSubscriptionChecked = viewModel?.isHvvSubscriptionChecked ?: false
                val viewModelIsBringCardChecked = viewModel?.isBringCardChecked ?: false
                val viewModelIsDiscountDurationChecked = viewModel?.isDiscountDurationChecked ?: false
                if (viewModel != null) {
                    // Submits only when all three agreements are checked; for example true, true,
                    // false sends no request and the tap has no effect.
                    if (viewModelIsHvvSubscriptionChecked && viewModelIsBringCardChecked && viewModelIsDiscountDurationChecked) {
                        viewModel.analyticsHelper.trackEvent(Action2.ActionBrivaTorActivate)
                        // Loading is set and published before the request starts.
                        viewModel.isLoading = true

                        viewModel.publishState()

                        // request activation; the subscription is kept in the view model's disposables
                        val single = viewModel.setBrivaTorState.setState(true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        // Success and failure are handled by SuccessConsumer and ErrorConsumer,
                        // both built with the view model.
                        val observer = single.subscribe(SuccessConsumer(viewModel), ErrorConsumer(viewModel))
                        observer.clearAndAdd(viewModel.disposables)
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Copies and clears the dirty bits under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModel = this.viewModel
        var viewModelViewStateBooleanIsEnabled = false
        var viewModelViewStateBooleanIsDiscountDurationToggleChecked = false
        var viewModelViewStateBooleanIsBringCardToggleChecked = false
        var viewModelIsLoading = false
        var viewModelViewStateBooleanIsHvvSubscriptionToggleChecked = false
        var viewModelViewState: LiveData<ViewState>? = null
        var viewModelViewStateValueConfirmButtonLoadingState = false
        var viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue = false
        // All locals default to false or null. A missing view model or a null viewState value
        // therefore leaves every checkbox unchecked and disabled, and leaves the submit button
        // disabled and not loading.
        var viewModelViewStateValue: ViewState? = null

        // Mask 0xe covers bits 2, 4 and 8, so a toolbar-only change (bit 1) skips this block.
        // Example: after setViewModel the flags are 0x4, 0x4 and 0xe is 0x4, and the state is
        // read.
        if ((dirtyFlags and 0xeL) != 0L) {

            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.viewState
            }
            // Registering the LiveData as local field 1 is what routes its later changes to
            // onFieldChange and so to bit 2.
            updateLiveDataRegistration(1, viewModelViewState)


            if (viewModelViewState != null) {
                // read viewModel.viewState.value
                viewModelViewStateValue = viewModelViewState.value
            }


            // A null confirmButtonState gives false for isLoading and isEnabled, but it is also
            // not Loading, so the rows stay enabled.
            if (viewModelViewStateValue != null) {
                // read viewModel.viewState.value.confirmButtonState
                var viewModelViewStateValueConfirmButtonState = viewModelViewStateValue.confirmButtonState

                // read viewModel.viewState.value.confirmButtonState.loading
                viewModelIsLoading = viewModelViewStateValueConfirmButtonState?.isLoading() ?: false

                // read viewModel.viewState.value.confirmButtonState.isEnabled
                viewModelViewStateBooleanIsEnabled = viewModelViewStateValueConfirmButtonState?.isEnabled() ?: false

                // read viewModel.viewState.value.confirmButtonState instanceof LoadingState
                viewModelViewStateValueConfirmButtonLoadingState = viewModelViewStateValueConfirmButtonState is BrivaTorAgreementsViewModel.ViewState.ConfirmButtonState.Loading

                // read viewModel.viewState.value.confirmButtonState instanceof LoadingState?false:true
                viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue = !viewModelViewStateValueConfirmButtonLoadingState

                // read viewModel.viewState.value.isBringCardToggleChecked
                viewModelViewStateBooleanIsBringCardToggleChecked = viewModelViewStateValue.isBringCardToggleChecked

                // read viewModel.viewState.value.isDiscountDurationToggleChecked
                viewModelViewStateBooleanIsDiscountDurationToggleChecked = viewModelViewStateValue.isDiscountDurationToggleChecked

                // read viewModel.viewState.value.isHvvSubscriptionToggleChecked
                viewModelViewStateBooleanIsHvvSubscriptionToggleChecked = viewModelViewStateValue.isHvvSubscriptionToggleChecked
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // agreementCheckBox shows the bring-card flag, secondCheckBox the discount-duration
            // flag and thirdCheckBox the HVV subscription flag, matching the rows whose taps flip
            // those flags.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelViewStateBooleanIsBringCardToggleChecked)
            // Every checkbox and row layout shares the not-Loading flag, so the choices are locked
            // while the confirm button is Loading. The submit button instead follows isEnabled and
            // isLoading of confirmButtonState.
            this.agreementCheckBox.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
            this.agreementLayout.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
            this.submitButton.setEnabled(viewModelViewStateBooleanIsEnabled)
            this.submitButton.setLoading(viewModelIsLoading)
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelViewStateBooleanIsDiscountDurationToggleChecked)
            this.secondCheckBox.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
            this.secondLayout.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelViewStateBooleanIsHvvSubscriptionToggleChecked)
            this.thirdCheckBox.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
            this.thirdLayout.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
            this.footerText.setEnabled(viewModelViewStateBooleanConfirmButtonLoadingStateFalseTrue)
        }
        // Texts and click listeners are applied only under bit 8, that is after invalidateAll, and
        // are not reapplied on ordinary state changes.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.agreementText.setStringText( agreementText.resources.getString(R.string.profileBrivaTorAgreements_check02_title_android))
            this.agreementLayout.setOnClickListener(mCallback2)
            this.submitButton.setOnClickListener(mCallback4)
            this.secondText.setStringText( secondText.resources.getString(R.string.profileBrivaTorAgreements_check03_title_android))
            this.secondLayout.setOnClickListener(mCallback3)
            this.thirdText.setStringText( thirdText.resources.getString(R.string.profileBrivaTorAgreements_check01_title_android))
            this.thirdLayout.setOnClickListener(mCallback1)
        }
        // The included toolbar is rebound at the end of every pass, whatever bits were set here.
        executeBindingsOn(includedToolbar)
    }

    companion object {

        // Included Layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // 20 matches the view count given to mapBindings; the root (index 0) includes
            // R.layout.toolbar at position 12.
            sIncludes = ViewDataBinding.IncludedLayouts(20)
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(12), intArrayOf(R.layout.toolbar))
            sViewsWithIds = SparseIntArray()
            // Views found by id instead of tag take indexes 13 to 19; only the scroll view at 13
            // is passed to the base class.
            sViewsWithIds.put(R.id.contentScroll, 13)
            sViewsWithIds.put(R.id.title, 14)
            sViewsWithIds.put(R.id.description, 15)
            sViewsWithIds.put(R.id.hvvSubscription_labelFirstLineSpace, 16)
            sViewsWithIds.put(R.id.bringCard_labelFirstLineSpace, 17)
            sViewsWithIds.put(R.id.discountDuration_labelFirstLineSpace, 18)
            sViewsWithIds.put(R.id.discountDuration_description, 19)
        }
    }
}
