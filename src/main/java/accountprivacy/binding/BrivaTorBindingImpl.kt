/*
 * Binds the BrivaTor screen to a BrivaTorViewModel: one of three cards is shown according to
 * whether viewState reports active, inactive or loading, and three click targets send taps to
 * onItemClick. The viewState LiveData is observed as local field 1, and each change sets dirty bit
 * 2 so executeBindings re-reads it; bits 1, 4 and 8 stand for the toolbar, the view model
 * reference and a full invalidation. Removing the perk sets viewState to Loading directly before
 * starting the deactivation request. The other two taps post Event-wrapped actions on viewActions.
 */
package accountprivacy.binding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.text.setStringText
import app.ui.text.ViewBindingAdapter
import app.action2.Action
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.card.MaterialCardView
import app.money.clearAndAdd
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel.ViewState
import ui.listener.ItemClickListener
import app.brivator.di.PartnershipErrorConsumer
import app.brivator.di.PartnershipUpdateConsumer
import views.ToolbarBinding

/**
 * Receives the mapped views by layout index: 0 to 9 are the tagged views and the toolbar include,
 * and 10 is the scroll view registered by id.
 */
class BrivaTorBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    objects: Array<Any?>
) : BrivaTorBinding(component, root, objects[4] as MaterialCardView, objects[5] as TextView, objects[6] as Button, objects[10] as NestedScrollView, objects[8] as ConstraintLayout, objects[0] as LinearLayout, objects[1] as MaterialCardView, objects[2] as TextView, objects[3] as Button, objects[7] as MaterialCardView, objects[9] as ToolbarBinding), ItemClickListener.ItemClickCallback {

    // fields
    private var mDirtyFlags: Long = -1L
    /**
     * Click ids: 2 is firstButton (remove perk), 3 is contentLayout (help center) and 1 is
     * secondButton (agreements), as wired in executeBindings.
     */
    private val mCallback2: ItemClickListener
    private val mCallback3: ItemClickListener
    private val mCallback1: ItemClickListener

    init {
        // Clears each bound view's tag after mapping; the root holds this binding under
        // R.id.dataBinding instead.
        this.firstCard.setTag(null)
        this.titleText.setTag(null)
        this.firstButton.setTag(null)
        this.contentLayout.setTag(null)
        this.buttonLayout.setTag(null)
        this.secondCard.setTag(null)
        this.secondText.setTag(null)
        this.secondButton.setTag(null)
        this.thirdCard.setTag(null)
        setContainedBinding(includedToolbar)

        root.setTag(R.id.dataBinding, this)
        mCallback2 = ItemClickListener(this, 2)
        mCallback3 = ItemClickListener(this, 3)
        mCallback1 = ItemClickListener(this, 1)

        // The first pass after construction therefore sets texts, listeners and card visibility.
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, root: View) :
    this(component, root, mapBindings(component, root, 24, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only bit 8, which makes the next pass apply texts and listeners as well as card
            // visibility.
            mDirtyFlags = 8L
        }
        includedToolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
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
            setViewModel(variable as BrivaTorViewModel?)
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedToolbar.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(viewModel: BrivaTorViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 4 lies inside the 0xe mask, so the next pass re-reads viewState from the new
            // view model and leaves texts and listeners as they were.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Field 0 is the toolbar and 1 the viewState LiveData; a true result asks for a rebind.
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
                // Bit 2 makes the next pass re-read the viewState value and update the cards.
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Each branch does nothing while no view model is set.
     */
    override fun onItemClick(item: Int) {
        when (item) {
            1 -> {
                // viewModel
                val viewModel = viewModel
                if (viewModel != null) {
                    // Navigation is only requested by posting to viewActions; this binding does
                    // not navigate itself.
                    viewModel.viewActions.setValue(Event(BrivaTorViewModel.ViewAction.NavigateToAgreements))

                }
            }
            2 -> {
                // viewModel
                val viewModel = viewModel
                if (viewModel != null) {
                    val viewModelViewState = viewModel.viewState.value
                    // Deactivation starts only from Active. Once the state becomes Loading,
                    // another tap fails this check, so no second request is sent.
                    if (viewModelViewState == BrivaTorViewModel.ViewState.Active) {
                        viewModel.analyticsHelper.trackEvent(Action.ActionBrivaTorRemovePerk)
                        // Setting Loading triggers bit 2 through the LiveData registration, so the
                        // next pass shows the loading card in place of the active one.
                        viewModel.viewState.setValue(BrivaTorViewModel.ViewState.Loading)

                        // request deactivation; the subscription is kept in the view model's disposables
                        val single = viewModel.setBrivaTorState.setState(false)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                        // The result goes to PartnershipUpdateConsumer or
                        // PartnershipErrorConsumer, both built with the view model. This
                        // subscription uses stateDisposables rather than a general disposables
                        // set.
                        val observer = single.subscribe(PartnershipUpdateConsumer(viewModel), PartnershipErrorConsumer(viewModel))
                        observer.clearAndAdd(viewModel.stateDisposables)
                    }
                }
            }
            3 -> {
                // viewModel
                val viewModel = viewModel
                if (viewModel != null) {
                    // The help-center tap is tracked before the OpenHelpCenter action is posted.
                    viewModel.analyticsHelper.trackEvent(Action.ActionBrivaTorHelpCenter)
                    viewModel.viewActions.setValue(Event(BrivaTorViewModel.ViewAction.OpenHelpCenter))
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshot and reset under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelViewStateBooleanIsActive = false
        var viewModelViewStateBooleanIsInactive = false
        var viewModelViewState: LiveData<ViewState>? = null
        var viewModelViewStateValue: ViewState? = null
        // Defaults are false, so with no view model or a null value every card gets false.
        var viewModelViewStateBooleanIsLoading = false

        // Mask 0xe skips this work when only the toolbar changed, as with flags 0x1.
        if ((dirtyFlags and 0xeL) != 0L) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.viewState
            }
            // Registering as local field 1 is what makes later viewState changes reach
            // onFieldChange.
            updateLiveDataRegistration(1, viewModelViewState)


            if (viewModelViewState != null) {
                // read viewModel.viewState.value
                viewModelViewStateValue = viewModelViewState.getValue()
            }


            if (viewModelViewStateValue != null) {
                // read viewModel.viewState.value.isActive
                viewModelViewStateBooleanIsActive = viewModelViewStateValue.isActive()
                // read viewModel.viewState.value.isInactive
                viewModelViewStateBooleanIsInactive = viewModelViewStateValue.isInactive()
                // read viewModel.viewState.value.isLoading
                viewModelViewStateBooleanIsLoading = viewModelViewStateValue.isLoading()
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // For example, a value whose isActive is true while isInactive and isLoading are false
            // shows firstCard only.
            ViewBindingAdapter.setVisibleOrGone(this.firstCard, viewModelViewStateBooleanIsActive)
            ViewBindingAdapter.setVisibleOrGone(this.secondCard, viewModelViewStateBooleanIsInactive)
            ViewBindingAdapter.setVisibleOrGone(this.thirdCard, viewModelViewStateBooleanIsLoading)
        }
        // Texts and click listeners are set only under bit 8, after a full invalidation.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.titleText.setStringText( titleText.resources.getString(R.string.profileBrivaTor_active_bulletPoint02_title_android))
            this.firstButton.setOnClickListener(mCallback2)
            this.contentLayout.setOnClickListener(mCallback3)
            this.secondText.setStringText( secondText.resources.getString(R.string.profileBrivaTor_inactive_description_android))
            this.secondButton.setOnClickListener(mCallback1)
        }
        // The included toolbar is rebound on every pass, whatever bits were set here.
        executeBindingsOn(includedToolbar)
    }

    companion object {

        // Included Layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // 24 matches the view count given to mapBindings; the root includes R.layout.toolbar
            // at position 9.
            sIncludes = ViewDataBinding.IncludedLayouts(24)
            sIncludes.setIncludes(0, arrayOf("toolbar"), intArrayOf(9), intArrayOf(R.layout.toolbar))
            sViewsWithIds = SparseIntArray()
            // Views found only by id take indexes 10 to 23; only the scroll view at 10 is passed
            // to the base class.
            sViewsWithIds.put(R.id.contentScroll, 10)
            sViewsWithIds.put(R.id.inactive_illustration, 11)
            sViewsWithIds.put(R.id.inactive_title, 12)
            sViewsWithIds.put(R.id.active_illustration, 13)
            sViewsWithIds.put(R.id.active_title, 14)
            sViewsWithIds.put(R.id.active_bulletPoint01_title, 15)
            sViewsWithIds.put(R.id.active_bulletPoint02_description, 16)
            sViewsWithIds.put(R.id.active_bulletPoint03_title, 17)
            sViewsWithIds.put(R.id.active_bulletPoint04_title, 18)
            sViewsWithIds.put(R.id.loading_illustration, 19)
            sViewsWithIds.put(R.id.shimmer, 20)
            sViewsWithIds.put(R.id.helpCenterImage, 21)
            sViewsWithIds.put(R.id.helpCenterDescription, 22)
            sViewsWithIds.put(R.id.helpCenterButton, 23)
        }
    }
}
