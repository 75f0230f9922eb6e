/*
 * Binds a WaitingForTripCommitmentViewModel's pickUpState LiveData to a pick-up screen that has an
 * included drag handle, an icon ImageSwitcher, a slide TextSwitcher and two text rows.
 * setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock, reads the current
 * ViewState, builds localized strings from it and writes them to the views. The drag handle is a
 * contained binding, so this binding forwards the lifecycle owner, invalidation, pending checks
 * and execution to it.
 */
package trip.waiting.databinding

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageSwitcher
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import app.datetime.formatLegacyDateTime
import app.draghandle.DragHandleLayoutBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import app.locale.LocaleUtils

/**
 * The views array holds 18 slots filled by mapBindings, with positions fixed by sIncludes and
 * sViewsWithIds; for example, slot 5 is the included drag handle binding and slot 6 is the
 * slide_root layout.
 */
class WaitingForTripCommitmentBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, views: Array<Any?>) : WaitingForTripCommitmentBinding(bindingComponent, view, views[5] as DragHandleLayoutBinding?,
        views[4] as TextView
        , views[16] as LinearLayout
        , views[12] as LottieAnimationView
        , views[13] as Space
        , views[3] as TextView
        , views[14] as LinearLayout
        , views[11] as Space
        , views[2] as ImageSwitcher
        , views[6] as LinearLayout
        , views[7] as TextView
        , views[1] as TextSwitcher
        , views[0] as LinearLayout) {
    /**
     * Bits for pending changes: 0x1 is a drag handle change, 0x2 a pickUpState value change, 0x4 a
     * new view model and 0x8 a full invalidation. It starts with every bit set, and init's
     * invalidateAll then replaces that with 0x8; it is only read or written inside
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds))

    /**
     * Passing the same owner on lets the included drag handle's LiveData observers follow the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        dragHandle.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * No variable is accepted by id, so the view model can only be supplied through setViewModel.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * The model is stored before bit 0x4 is set, so the next executeBindings reads the new model's
     * pickUpState and moves the observer to it.
     */
    override fun setViewModel(viewModel: WaitingForTripCommitmentViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    /**
     * Pending work in either this binding or the included drag handle counts.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (dragHandle!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * This assigns 0x8 rather than OR-ing it in, and 0x8 lies inside the 0xe mask, so every view
     * is recomputed; the drag handle is invalidated as well.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        dragHandle!!.invalidateAll()
        requestRebind()
    }

    /**
     * Local id 0 is treated as the drag handle binding and id 1 as the pickUpState LiveData
     * registered in executeBindings; only fieldId 0 sets a dirty bit, and true is returned just in
     * that case.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as DragHandleLayoutBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * The mask 0xe equals 0x2|0x4|0x8, so a change that only set 0x1 (the drag handle) skips all
     * recomputation and view writes here and reaches only executeBindingsOn.
     */
    protected override fun executeBindings() {
        var viewModelPickUpStateImageId: Int = 0
        var viewModelDropOffTimeRange: String? = null
        var viewModelDropOffTimeRangeContentDescription: String? = null
        var viewModelPickUpStateSlideTitle: String? = null
        var viewModelPickUpTimeEstimation: String? = null
        var viewModelPickUpTimeEstimationContentDescription: String? = null
        var dirtyFlags: Long = 0
        // Taking and clearing the bits in one locked step means any change that arrives during
        // this pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: WaitingForTripCommitmentViewModel? = this.mViewModel
        if (dirtyFlags and 0xeL != 0L) {
            var viewModelPickUpState: MutableLiveData<WaitingForTripCommitmentViewModel.ViewState>? = null

            // read viewModel != null ? viewModel.pickUpState : null
            if (viewModel != null) viewModelPickUpState = viewModel.pickUpState
            // This ties the observer at local id 1 to the current LiveData, or drops it when that
            // is null, so later value changes arrive in onFieldChange case 1.
            updateLiveDataRegistration(1, viewModelPickUpState)
            // read viewModelPickUpState != null ? viewModelPickUpState.getValue() : null
            var viewModelPickUpStateGetValue: WaitingForTripCommitmentViewModel.ViewState? = null
            if (viewModelPickUpState != null) viewModelPickUpStateGetValue = viewModelPickUpState.value
            // With no model or no value, the locals keep null and 0, and those defaults are still
            // written below, which clears both texts and passes image id 0.
            if (viewModelPickUpStateGetValue != null) {
                val rootContext = root.context
                val viewModelPickUpStateDeliveryTimeRange: TimeRangeOld? = viewModelPickUpStateGetValue.deliveryTimeRange
                // The drop-off text and its description are built only when deliveryTimeRange is
                // present; otherwise both stay null.
                if (viewModelPickUpStateDeliveryTimeRange != null) {
                    viewModelDropOffTimeRangeContentDescription = rootContext.getString(R.string.waitingForTripCommitment_dropOff_timeRange_contentDescription,
                        viewModelPickUpStateDeliveryTimeRange.start.formatLegacyDateTime(rootContext, LocaleUtils.getCurrentLocale(rootContext), true),
                        viewModelPickUpStateDeliveryTimeRange.end.formatLegacyDateTime(rootContext, LocaleUtils.getCurrentLocale(rootContext), true))
                }
                viewModelPickUpStateImageId = viewModelPickUpStateGetValue.imageId

                val rootContext1 = root.context
                viewModelPickUpStateSlideTitle = rootContext1.getString(viewModelPickUpStateGetValue.slide.titleId)

                val rootContext2 = root.context
                // SHORT width is used for the visible text and WIDE width for the spoken
                // description built below; for 5 minutes in English these give "5 min" and "5
                // minutes".
                viewModelPickUpTimeEstimation = rootContext2.getString(R.string.waitingForTripCommitment_pickUp_time_estimation,
                    MeasureFormat.getInstance(LocaleUtils.getCurrentLocale(rootContext2), MeasureFormat.FormatWidth.SHORT).format(Measure(viewModelPickUpStateGetValue.pickUpStartInMin, MeasureUnit.MINUTE)))

                val rootContext3 = root.context
                val viewModelPickUpStateDeliveryTimeRange1: TimeRangeOld? = viewModelPickUpStateGetValue.deliveryTimeRange
                if (viewModelPickUpStateDeliveryTimeRange1 != null) {
                    viewModelDropOffTimeRange = rootContext3.getString(R.string.waitingForTripCommitment_dropOff_timeRange,
                        viewModelPickUpStateDeliveryTimeRange1.start.formatLegacyDateTime(rootContext3, LocaleUtils.getCurrentLocale(rootContext3), true),
                        viewModelPickUpStateDeliveryTimeRange1.end.formatLegacyDateTime(rootContext3, LocaleUtils.getCurrentLocale(rootContext3), true))
                }

                val rootContext4 = root.context
                viewModelPickUpTimeEstimationContentDescription = rootContext4.getString(R.string.waitingForTripCommitment_pickUp_time_estimation_contentDescription,
                    MeasureFormat.getInstance(LocaleUtils.getCurrentLocale(rootContext4), MeasureFormat.FormatWidth.WIDE).format(Measure(viewModelPickUpStateGetValue.pickUpStartInMin, MeasureUnit.MINUTE)))
            }
        }
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelDropOffTimeRange)
            TextViewBindingAdapter.setText(subtitleView, viewModelPickUpTimeEstimation)

            // Only swap the image when the resource differs from the one already shown
            val imageSwitcher = iconSwitcher
            // ImageSwitcher does not expose the shown resource, so the last id is kept under this
            // keyed tag; init clears only the default tag, not this one.
            val currentImageId = imageSwitcher.getTag(R.id.general_image_switcher_resource_id) as Int?
            if (currentImageId == null || currentImageId != viewModelPickUpStateImageId) {
                imageSwitcher.setImageResource(viewModelPickUpStateImageId)
                imageSwitcher.setTag(R.id.general_image_switcher_resource_id, viewModelPickUpStateImageId)
            }

            // Only swap the text when it differs from the one already shown
            val slideTextSwitcher = this.textSwitcher
            val currentTextView = slideTextSwitcher.currentView as TextView
            // TextSwitcher.setText puts the text in the next child and switches to it, so
            // comparing against the current child stops an identical title from starting a switch.
            if (viewModelPickUpStateSlideTitle != currentTextView.text) {
                slideTextSwitcher.setText(viewModelPickUpStateSlideTitle)
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                titleView.setContentDescription(viewModelDropOffTimeRangeContentDescription)
                subtitleView.setContentDescription(viewModelPickUpTimeEstimationContentDescription)
            }
        }
        // This runs on every pass, whatever the dirty bits, so the drag handle always applies its
        // own pending changes.
        executeBindingsOn(dragHandle)
    }

    companion object {
        /**
         * Layout index 0, the root, includes drag_handle_layout, which is stored in slot 5.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            val includes: Array<String> = arrayOf("drag_handle_layout")
            sIncludes.setIncludes(0, includes, intArrayOf(5), intArrayOf(R.layout.drag_handle_layout))
            // These ids take slots 6 to 17, which gives the 18 slots that the constructor passes
            // to mapBindings.
            sViewsWithIds.apply {
                put(R.id.slide_root, 6)
                put(R.id.slide_title1, 7)
                put(R.id.slide_title2, 8)
                put(R.id.slide_image1, 9)
                put(R.id.slide_image2, 10)
                put(R.id.slideAndLoadingIndicator_space, 11)
                put(R.id.loadingIndicator, 12)
                put(R.id.loadingIndicatorPickupHeading_space, 13)
                put(R.id.pickup_heading, 14)
                put(R.id.pickup_title, 15)
                put(R.id.dropOff_heading, 16)
                put(R.id.dropOff_title, 17)
            }
        }
    }

    /**
     * The drag handle is registered as a contained binding and the root is tagged with this
     * binding under R.id.dataBinding; invalidateAll then schedules the first full bind.
     */
    init {
        setContainedBinding(dragHandle)
        titleView.setTag(null)
        subtitleView.setTag(null)
        iconSwitcher.setTag(null)
        textSwitcher.setTag(null)
        footerContainer.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
