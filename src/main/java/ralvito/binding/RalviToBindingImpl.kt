/*
 * Drives the offer selection sheet from RalviToViewModelOld. The view model's uiState LiveData
 * decides which containers are shown, which of the four vehicle-type tabs is selected and enabled,
 * and which header texts appear in the improbable state. Dirty bits record why a rebind is needed:
 * 1 for a drag-handle change, 2 for a uiState emission, 4 for a new view model and 8 for a full
 * invalidation. executeBindings clears them under the lock, re-reads the state and then rebinds
 * the included drag handle. Taps on the tabs arrive through PositionClickListener as positions 1
 * to 4 and save the chosen VehicleType only while the view model reports the probable state.
 */
package ralvito.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.imageview.ShapeableImageView
import app.action2.Action2
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.booking.VehicleType
import app.locale.LocaleUtils
import app.draghandle.DragHandleLayoutBinding
import app.ui.text.ViewBindingAdapter
import listener.click.PositionClickListener
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld.RalviToUiState
import io.jallalio.neptune.feature.trip.flow.order.view.OfferListLinearLayoutOld
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText

class RalviToBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : RalviToBinding(
    bindingComponent,
    view,
    os[12] as OfferListLinearLayoutOld,
    os[16] as DragHandleLayoutBinding,
    os[14] as OfferListLinearLayoutOld,
    os[1] as LinearLayout,
    os[17] as ShapeableImageView,
    os[3] as TextView,
    os[2] as TextView,
    os[0] as LinearLayout,
    os[5] as TextView,
    os[6] as TextView,
    os[4] as FrameLayout,
    os[7] as TextView,
    os[19] as LinearLayout,
    os[8] as FrameLayout,
    os[9] as TextView,
    os[13] as OfferListLinearLayoutOld,
    os[10] as View,
    os[11] as FrameLayout,
    os[15] as OfferListLinearLayoutOld
), PositionClickListener.Callback {
    /**
     * The bit meanings are listed above. The value starts with all bits set until init calls
     * invalidateAll.
     */
    var mDirtyFlags = -1L
    /**
     * Each listener reports its fixed position to onPositionSelected. Position 3 is wired to
     * infoText (express), 1 to detailsTitle (autonomous), 4 to buttonContainer (wheelchair) and 2
     * to detailsDescription (classic).
     */
    val mCallback1: PositionClickListener = PositionClickListener(this, 3)
    val mCallback2: PositionClickListener = PositionClickListener(this, 1)
    val mCallback3: PositionClickListener = PositionClickListener(this, 4)
    val mCallback4: PositionClickListener = PositionClickListener(this, 2)

    init {
        autonomousOffersContainer.setTag(null)
        setContainedBinding(dragHandle)
        expressOffersContainer.setTag(null)
        contentLayout.setTag(null)
        headerTitle.setTag(null)
        headerSubtitle.setTag(null)
        detailsLayout.setTag(null)
        detailsTitle.setTag(null)
        detailsDescription.setTag(null)
        detailsContainer.setTag(null)
        infoText.setTag(null)
        buttonContainer.setTag(null)
        buttonLabel.setTag(null)
        offersContainer.setTag(null)
        topTabLine.setTag(null)
        typedOffersContainer.setTag(null)
        wheelchairOffersContainer.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds))

    /**
     * Sets only bit 8, which the 0xe mask in executeBindings covers and which is the only bit that
     * attaches the click listeners. The drag handle is invalidated at the same time, so both
     * bindings rebind.
     */
    @Override
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        dragHandle.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true if this binding has any dirty bit or the included drag handle still has pending
     * work.
     */
    @Override
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (dragHandle.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local field 1 is the uiState LiveData registered in executeBindings and local field 0 is the
     * drag handle binding; any other id is ignored.
     */
    @Override
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModelUiState(obj as LiveData<RalviToUiState?>?, fieldId)
        }
        return onChangeOfferList(obj as DragHandleLayoutBinding?, fieldId)
    }

    /**
     * Passes the owner on, so the drag handle binding uses the same lifecycle.
     */
    @Override
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        dragHandle.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only variable id 16, the id this class sends to notifyPropertyChanged when the view
     * model changes.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 16) {
            return false
        }
        setViewModel(variable as RalviToViewModelOld?)
        return true
    }

    public override fun setViewModel(viewModel: RalviToViewModelOld?) {
        this.viewModel = viewModel
        synchronized(this) {
            // ORing in bit 4 keeps any pending bit 8, so a first bind still attaches the click
            // listeners.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Does nothing when no view model is set. Every branch also requires isProbableState, and a
     * tab whose type is already selected is not saved again. Only the classic and express tabs
     * send an analytics event.
     */
    @Override
    public override fun onPositionSelected(position: Int) {
        val vm = viewModel ?: return
        when (position) {
            1 -> {
                if (vm.isProbableState && !vm.isAutonomousSelection) {
                    vm.tripPreferencesRepository.saveOfferSelectionType(VehicleType.Autonomous)
                }
            }
            2 -> {
                if (vm.isProbableState) {
                    // Classic is checked against the current uiState value. If that value is not
                    // Probable, the selection reads as null, which counts as not classic, so the
                    // save still happens.
                    val currentUiState = vm.uiState.value
                    val currentOfferSelection = (currentUiState as? RalviToUiState.Probable)
                        ?.offerSelectionType
                    if (currentOfferSelection !is VehicleType.Classic) {
                        vm.analyticsHelper.trackEvent(Action2.ActionSelectClassicTab)
                        vm.tripPreferencesRepository.saveOfferSelectionType(VehicleType.Classic)
                    }
                }
            }
            3 -> {
                if (vm.isProbableState && !vm.isExpressSelection) {
                    vm.analyticsHelper.trackEvent(Action2.ActionSelectExpressTab)
                    vm.tripPreferencesRepository.saveOfferSelectionType(VehicleType.Express)
                }
            }
            4 -> {
                if (vm.isProbableState && !vm.isWheelchairSelection) {
                    vm.tripPreferencesRepository.saveOfferSelectionType(VehicleType.WheelchairAccessible)
                }
            }
        }
    }

    @Override
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // 0xe covers bits 2, 4 and 8, so a change flagged only by bit 1 skips this block and is
        // left to executeBindingsOn below. For example, a uiState emission sets the flags to 2,
        // and 2 and 0xe is 2, so the state is read again.
        val stateDirty = dirtyFlags and 0xeL
        var anyOfferEnabled = false
        var hasWheelchairOffers = false
        var header: String? = null
        var expressSelected = false
        var text: String? = null
        var hasAutonomousOffers = false
        var classicSelected = false
        var wheelchairSelected = false
        var isImprobable = false
        var hasExpressOffers = false
        var isProbable = false
        var autonomousSelected = false
        var hasOffers = false
        if (stateDirty != 0L) {
            val uiState = viewModel?.uiState
            // Observes the current view model's uiState as local field 1, so later emissions reach
            // onChangeViewModelUiState. The registration is repeated whenever the view model
            // changes.
            updateLiveDataRegistration(1, uiState)
            val state = uiState?.value
            // With no view model or a null state, all flags stay false and all texts stay null. As
            // a result every container bound below is gone and the tabs are disabled.
            if (state != null) {
                val context: Context = root.context
                isImprobable = state is RalviToUiState.Improbable
                // The title and subtitle come from the Improbable state's displayTexts, chosen for
                // the context's locale; in any other state they are cleared.
                text = if (state is RalviToUiState.Improbable) {
                    LocaleUtils.localizedValue(state.displayTexts, LocaleUtils.getLocale(context))?.text
                } else {
                    null
                }
                isProbable = state is RalviToUiState.Probable
                val probableState = state as? RalviToUiState.Probable
                autonomousSelected = probableState?.offerSelectionType is VehicleType.Autonomous
                // hasOffers looks only at the classic offers list; each of the other three lists
                // drives its own tab and container.
                hasOffers = !state.offers.isEmpty()
                wheelchairSelected = probableState?.offerSelectionType is VehicleType.WheelchairAccessible
                header = if (state is RalviToUiState.Improbable) {
                    LocaleUtils.localizedValue(state.displayTexts, LocaleUtils.getLocale(context))?.header
                } else {
                    null
                }
                expressSelected = probableState?.offerSelectionType is VehicleType.Express
                // The tabs are enabled as soon as any offer of any vehicle type is enabled
                anyOfferEnabled = state.offers.any { it.isEnabled } ||
                    state.expressOffers.any { it.isEnabled } ||
                    state.autonomousOffers.any { it.isEnabled } ||
                    state.wheelchairOffers.any { it.isEnabled }
                hasAutonomousOffers = !state.autonomousOffers.isEmpty()
                hasExpressOffers = !state.expressOffers.isEmpty()
                classicSelected = probableState?.offerSelectionType is VehicleType.Classic
                hasWheelchairOffers = !state.wheelchairOffers.isEmpty()
            }
        }
        if (stateDirty != 0L) {
            ViewBindingAdapter.setVisibleOrGone(autonomousOffersContainer, hasAutonomousOffers)
            ViewBindingAdapter.setVisibleOrGone(expressOffersContainer, hasExpressOffers)
            ViewBindingAdapter.setVisibleOrGone(contentLayout, isImprobable)
            TextBinder.setText(headerTitle, text)
            TextBinder.setText(headerSubtitle, header)
            // Each tab view is enabled by anyOfferEnabled, selected when its vehicle type matches
            // offerSelectionType, and shown only when its list is non-empty.
            detailsTitle.setEnabled(anyOfferEnabled)
            detailsTitle.setSelected(autonomousSelected)
            ViewBindingAdapter.setVisibleOrGone(detailsTitle, hasAutonomousOffers)
            detailsDescription.setEnabled(anyOfferEnabled)
            detailsDescription.setSelected(classicSelected)
            ViewBindingAdapter.setVisibleOrGone(detailsDescription, hasOffers)
            // The Probable state shows the tab area and the typed offers; the Improbable state
            // shows contentLayout instead.
            ViewBindingAdapter.setVisibleOrGone(detailsContainer, isProbable)
            infoText.setEnabled(anyOfferEnabled)
            infoText.setSelected(expressSelected)
            ViewBindingAdapter.setVisibleOrGone(infoText, hasExpressOffers)
            buttonContainer.setEnabled(anyOfferEnabled)
            buttonContainer.setSelected(wheelchairSelected)
            ViewBindingAdapter.setVisibleOrGone(buttonContainer, hasWheelchairOffers)
            buttonLabel.setEnabled(anyOfferEnabled)
            buttonLabel.setSelected(wheelchairSelected)
            ViewBindingAdapter.setVisibleOrGone(offersContainer, hasOffers)
            topTabLine.setEnabled(anyOfferEnabled)
            ViewBindingAdapter.setVisibleOrGone(typedOffersContainer, isProbable)
            ViewBindingAdapter.setVisibleOrGone(wheelchairOffersContainer, hasWheelchairOffers)
        }
        // Click listeners are attached only on a full rebind (bit 8), which first comes from init,
        // so later state changes do not reattach them.
        if ((dirtyFlags and 8L) != 0L) {
            detailsTitle.setOnClickListener(mCallback2)
            detailsDescription.setOnClickListener(mCallback4)
            infoText.setOnClickListener(mCallback1)
            buttonContainer.setOnClickListener(mCallback3)
        }
        executeBindingsOn(dragHandle)
    }

    /**
     * A change on the drag handle's field 0 sets bit 1; other field ids are ignored.
     */
    private fun onChangeOfferList(
        offerListBinding: DragHandleLayoutBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        return true
    }

    /**
     * An emission of the uiState LiveData (field 0) sets bit 2, so the next executeBindings reads
     * the state again.
     */
    private fun onChangeViewModelUiState(
        uiState: LiveData<RalviToUiState?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Root view 0 includes drag_handle_layout, and its binding goes into slot 16.
            sIncludes = ViewDataBinding.IncludedLayouts(20)
            sIncludes.setIncludes(
                0,
                arrayOf<String>("drag_handle_layout"),
                intArrayOf(16),
                intArrayOf(R.layout.drag_handle_layout)
            )
            // Maps views that have ids but no bindings to slots 17, 18 and 19 of the mapped array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.offerImprobable_illustration, 17)
            sViewsWithIds.put(R.id.offerImprobable_text, 18)
            sViewsWithIds.put(R.id.offerSelectionType_topTabs, 19)
        }
    }
}
