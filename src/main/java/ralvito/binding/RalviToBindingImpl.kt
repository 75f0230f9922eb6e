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
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.material.imageview.ShapeableImageView
import app.analytics.AnalyticsEvent
import app.binding.TextBinder
import app.booking.VehicleType
import app.locale.LocaleUtils
import app.ui.draghandle.DragHandleLayoutBinding
import app.ui.text.ViewBindingAdapter
import listener.click.PositionClickListener
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld.RalviToUiState
import io.jallalio.neptune.feature.trip.flow.order.view.OfferListLinearLayoutOld
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText

/**
 * Binds the offer review layout from the 20 views that mapBindings finds. Index 16 holds the
 * included drag handle binding, and 17 and 19 are located through sViewsWithIds.
 */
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
), PositionClickListener.Listener {
    /**
     * Dirty bits are 1 for a change on local field 0, 2 for a uiState value change, 4 for a new
     * view model and 8 for a full rebind from o(). The initial all-ones value is replaced by 8
     * when init calls o().
     */
    var mDirtyFlags = -1L
    /**
     * The ids passed here are the positions onPositionSelected switches on: 1 priceText, 2
     * dateText, 3 statusText and 4 badgeContainer, as wired in j().
     */
    val mCallback1: PositionClickListener = PositionClickListener(this, 3)
    val mCallback2: PositionClickListener = PositionClickListener(this, 1)
    val mCallback3: PositionClickListener = PositionClickListener(this, 4)
    val mCallback4: PositionClickListener = PositionClickListener(this, 2)

    init {
        offerList.setTag(null)
        val containedBinding: ViewDataBinding? = dragHandle
        if (containedBinding != null) {
            containedBinding.k = this
        }
        offerFooter.setTag(null)
        priceContainer.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        K.setTag(null)
        priceText.setTag(null)
        dateText.setTag(null)
        actionContainer.setTag(null)
        statusText.setTag(null)
        badgeContainer.setTag(null)
        badgeText.setTag(null)
        cancelList.setTag(null)
        extraText.setTag(null)
        bottomSheet.setTag(null)
        extrasList.setTag(null)
        // Tagging the root lets this binding be looked up from its view.
        view.setTag(R.id.dataBinding, this)
        o()
    }

    public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds))

    @Override
    public override fun o() {
        synchronized(this) {
            // This assigns rather than ORs, so a full rebind leaves only bit 8 pending. The
            // included drag handle is invalidated as well.
            mDirtyFlags = 8L
        }
        dragHandle.o()
        x()
    }

    @Override
    public override fun n(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (dragHandle.n()) {
            return true
        }
        return false
    }

    @Override
    public override fun v(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModelUiState(obj as LiveData<RalviToUiState?>?, fieldId)
        }
        return onChangeOfferList(obj as DragHandleLayoutBinding?, fieldId)
    }

    @Override
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // This is forwarded so the included drag handle observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner)
        dragHandle.setLifecycleOwner(lifecycleOwner)
    }

    public override fun setViewModel(viewModel: RalviToViewModelOld?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 4 lies inside the 0xe mask in j(), so a new view model refreshes every
            // state-driven view.
            mDirtyFlags = mDirtyFlags or 4L
        }
        g(16)
        x()
    }

    @Override
    public override fun onPositionSelected(position: Int) {
        val vm = viewModel ?: return
        when (position) {
            1 -> {
                if (vm.isProbableState() && !vm.isAutonomousSelection()) {
                    vm.tripPreferencesRepository.setVehicleType(VehicleType.Autonomous)
                }
            }
            2 -> {
                if (vm.isProbableState()) {
                    val currentUiState = vm.uiState.d()
                    // A null or non-probable state gives a null selection, which counts as not
                    // Classic.
                    val currentOfferSelection = (currentUiState as? RalviToUiState.ProbableState)
                        ?.offerSelectionType
                    if (currentOfferSelection !is VehicleType.Classic) {
                        vm.analyticsHelper.track(AnalyticsEvent.SelectClassicTab)
                        vm.tripPreferencesRepository.setVehicleType(VehicleType.Classic)
                    }
                }
            }
            3 -> {
                if (vm.isProbableState() && !vm.isExpressSelection()) {
                    vm.analyticsHelper.track(AnalyticsEvent.SelectExpressTab)
                    vm.tripPreferencesRepository.setVehicleType(VehicleType.Express)
                }
            }
            4 -> {
                if (vm.isProbableState() && !vm.isWheelchairSelection()) {
                    vm.tripPreferencesRepository.setVehicleType(VehicleType.WheelchairAccessible)
                }
            }
        }
    }

    @Override
    public override fun j() {
        // Flags are read and cleared under the lock, so changes arriving during this pass set
        // fresh bits instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // 0xe is 2 | 4 | 8, so a uiState change, a new view model or a full rebind refreshes the
        // views, but bit 1 alone does not. For example, flags 9 mask to 8 and the views update,
        // while flags 1 mask to 0.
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
            E(1, uiState)
            val state = uiState?.d()
            // With no view model or no state value, every flag stays false and both texts stay
            // null, so all conditionally visible views are hidden.
            if (state != null) {
                val context: Context = e.context
                isImprobable = state is RalviToUiState.ImprobableState
                // Title and subtitle come only from the improbable state's display texts, looked
                // up for the current locale. In any other state both are null.
                text = if (state is RalviToUiState.ImprobableState) {
                    (g5_2.b(state.displayTexts, LocaleUtils.getLocale(context), null, 6) as DisplayText?)?.text
                } else {
                    null
                }
                isProbable = state is RalviToUiState.ProbableState
                val probableState = state as? RalviToUiState.ProbableState
                autonomousSelected = probableState?.offerSelectionType is VehicleType.Autonomous
                hasOffers = !state.offers.isEmpty()
                wheelchairSelected = probableState?.offerSelectionType is VehicleType.WheelchairAccessible
                header = if (state is RalviToUiState.ImprobableState) {
                    (g5_2.b(state.displayTexts, LocaleUtils.getLocale(context), null, 6) as DisplayText?)?.header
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
            ViewBindingAdapter.setVisible(offerList, hasAutonomousOffers)
            ViewBindingAdapter.setVisible(offerFooter, hasExpressOffers)
            ViewBindingAdapter.setVisible(priceContainer, isImprobable)
            TextBinder.setText(titleText, text)
            TextBinder.setText(subtitleText, header)
            priceText.setEnabled(anyOfferEnabled)
            priceText.setSelected(autonomousSelected)
            ViewBindingAdapter.setVisible(priceText, hasAutonomousOffers)
            dateText.setEnabled(anyOfferEnabled)
            dateText.setSelected(classicSelected)
            ViewBindingAdapter.setVisible(dateText, hasOffers)
            ViewBindingAdapter.setVisible(actionContainer, isProbable)
            statusText.setEnabled(anyOfferEnabled)
            statusText.setSelected(expressSelected)
            ViewBindingAdapter.setVisible(statusText, hasExpressOffers)
            badgeContainer.setEnabled(anyOfferEnabled)
            badgeContainer.setSelected(wheelchairSelected)
            ViewBindingAdapter.setVisible(badgeContainer, hasWheelchairOffers)
            badgeText.setEnabled(anyOfferEnabled)
            badgeText.setSelected(wheelchairSelected)
            ViewBindingAdapter.setVisible(cancelList, hasOffers)
            extraText.setEnabled(anyOfferEnabled)
            ViewBindingAdapter.setVisible(bottomSheet, isProbable)
            ViewBindingAdapter.setVisible(extrasList, hasWheelchairOffers)
        }
        // Click listeners are set only on a full rebind. The callbacks are fixed for the binding's
        // lifetime, so setting them once is enough.
        if ((dirtyFlags and 8L) != 0L) {
            priceText.setOnClickListener(mCallback2)
            dateText.setOnClickListener(mCallback4)
            statusText.setOnClickListener(mCallback1)
            badgeContainer.setOnClickListener(mCallback3)
        }
        // The included drag handle binds after this binding, in the same pass.
        dragHandle.k()
    }

    private fun onChangeOfferList(
        offerListBinding: DragHandleLayoutBinding?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 marks bit 1. Other ids are ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        return true
    }

    private fun onChangeViewModelUiState(
        uiState: LiveData<RalviToUiState?>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 marks bit 2, which the 0xe mask in j() picks up.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        return true
    }

    companion object {
        val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // The size 20 matches the view count given to mapBindings. Slot 0 includes
            // drag_handle_layout at index 16, the index the constructor casts to
            // DragHandleLayoutBinding.
            sIncludes = ViewDataBinding.IncludedLayouts(20)
            sIncludes.a(
                0,
                intArrayOf(16),
                intArrayOf(R.layout.drag_handle_layout),
                arrayOf<String?>("drag_handle_layout")
            )
            sViewsWithIds = SparseIntArray()
            // These indices must match the casts in the constructor. Indices 17 and 19 are passed
            // to the base class.
            sViewsWithIds.put(R.id.offerImprobable_illustration, 17)
            sViewsWithIds.put(R.id.offerImprobable_text, 18)
            sViewsWithIds.put(R.id.offerSelectionType_topTabs, 19)
        }
    }
}
