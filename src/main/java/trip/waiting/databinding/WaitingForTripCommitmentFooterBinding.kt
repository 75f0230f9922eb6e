/*
 * Binds a WaitingForTripCommitmentFooterViewModel's viewState LiveData to a footer showing the
 * destination address, the walking time to it and a top padding that depends on whether the trip
 * is prebooked. setViewModel, onFieldChange and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, re-registers
 * the observer, reads the current ViewState and writes the texts, content description and padding.
 * The footer has no included bindings, so its pending state is just its own flags.
 */
package trip.waiting.databinding

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import app.locale.LocaleUtils

/**
 * mapBindings fills 5 slots here, and slot 4 is the walkToDestination_title view registered in
 * sViewsWithIds.
 */
class WaitingForTripCommitmentFooterBinding private constructor(bindingComponent: DataBindingComponent?, view: View, views: Array<Any?>) : TripCommitmentFooterBinding(bindingComponent, view, views[0] as LinearLayout?, views[3] as TextView?, views[2] as TextView?, views[1] as LinearLayout?, views[4] as TextView?) {
    /**
     * Bits: 0x1 is a viewState value change, 0x2 a new view model and 0x4 a full invalidation. The
     * 0x7 mask in executeBindings covers all three, so any change recomputes everything.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * The model is stored before 0x2 is set, so the next pass observes the new model's viewState.
     */
    override fun setViewModel(viewModel: WaitingForTripCommitmentFooterViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns 0x4 rather than OR-ing it in; any value inside 0x7 forces a full recompute.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Only local id 0, the viewState LiveData registered in executeBindings, is handled, and only
     * fieldId 0 marks it dirty.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    protected override fun executeBindings() {
        var viewModelWalkingToDestinationContentDescription: String? = null
        var viewModelPaddingTop: Float = 0f
        var viewModelWalkingToDestinationTimeRange: String? = null
        var viewModelWalkingToDestinationAddress: String? = null
        var dirtyFlags: Long = 0
        // Snapshotting and clearing under the lock lets a change during this pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: WaitingForTripCommitmentFooterViewModel? = this.mViewModel
        if (dirtyFlags and 0x7L != 0L) {
            // read viewModel != null ? viewModel.viewState : null
            var viewModelViewState: MutableLiveData<WaitingForTripCommitmentFooterViewModel.ViewState>? = null
            if (viewModel != null) viewModelViewState = viewModel.viewState
            // This moves the observer at local id 0 to the current LiveData, or drops it when that
            // is null.
            updateLiveDataRegistration(0, viewModelViewState)
            // read viewModelViewState != null ? viewModelViewState.getValue() : null
            var viewModelViewStateGetValue: WaitingForTripCommitmentFooterViewModel.ViewState? = null
            if (viewModelViewState != null) viewModelViewStateGetValue = viewModelViewState.value
            // Without a value, the address and time stay null and the padding stays 0f, so the
            // texts are cleared and the top padding becomes 0.
            if (viewModelViewStateGetValue != null) {
                viewModelWalkingToDestinationAddress = viewModelViewStateGetValue.destinationAddress
                val rootContext = root.context
                // Prebooked trips use a separate top-padding dimension from the regular one.
                if (viewModelViewStateGetValue.isTripPrebooked) {
                    viewModelPaddingTop = rootContext.resources.getDimension(R.dimen.waitingForTripCommitmentFooter_walkToDestination_heading_paddingTop_prebooked)
                } else {
                    viewModelPaddingTop = rootContext.resources.getDimension(R.dimen.waitingForTripCommitmentFooter_walkToDestination_heading_paddingTop)
                }

                val rootContext1 = root.context
                val viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration = viewModelViewStateGetValue.walkingToDestinationDuration
                // A null duration gives no subtitle text. A SingleDuration of 4 gives "4 min" in
                // English. A DurationRange of 3 to 5 passes "3" and "5 min" into the resource
                // string, so the unit is attached only to the maximum.
                viewModelWalkingToDestinationTimeRange = when (viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration) {
                    null -> null
                    is DallaTo.SingleDuration -> MeasureFormat.getInstance(LocaleUtils.getCurrentLocale(rootContext1), MeasureFormat.FormatWidth.SHORT).format(Measure(viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration.minutes, MeasureUnit.MINUTE))
                    is DallaTo.DurationRange -> rootContext1.getString(R.string.waitingForTripCommitment_walkingToDestination_timeRange_android, viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration.minutesMin.toString(), MeasureFormat.getInstance(LocaleUtils.getCurrentLocale(rootContext1), MeasureFormat.FormatWidth.SHORT).format(Measure(viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration.minutesMax, MeasureUnit.MINUTE)))
                }

                val rootContext2 = root.context
                val viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration2 = viewModelViewStateGetValue.walkingToDestinationDuration
                // This is the same case split using WIDE width for the spoken description, so a
                // SingleDuration of 4 reads "4 minutes" in English.
                viewModelWalkingToDestinationContentDescription = when (viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration2) {
                    null -> null
                    is DallaTo.SingleDuration -> MeasureFormat.getInstance(LocaleUtils.getCurrentLocale(rootContext2), MeasureFormat.FormatWidth.WIDE).format(Measure(viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration2.minutes, MeasureUnit.MINUTE))
                    is DallaTo.DurationRange -> rootContext2.getString(R.string.waitingForTripCommitment_walkingToDestination_timeRange_contentDescription_android, viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration2.minutesMin.toString(), MeasureFormat.getInstance(LocaleUtils.getCurrentLocale(rootContext2), MeasureFormat.FormatWidth.WIDE).format(Measure(viewModelWalkingToDestinationTimeRangeGetWalkingToDestinationDuration2.minutesMax, MeasureUnit.MINUTE)))
                }
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelWalkingToDestinationAddress)
            TextViewBindingAdapter.setText(subtitleView, viewModelWalkingToDestinationTimeRange)
            // Round the dimension to whole pixels, keeping non-zero values at least one pixel
            val roundedPaddingTop = (0.5f + viewModelPaddingTop).toInt()
            var paddingTop = 0
            if (roundedPaddingTop != 0) {
                paddingTop = roundedPaddingTop
            } else if (viewModelPaddingTop != 0f) {
                paddingTop = if (viewModelPaddingTop > 0f) 1 else -1
            }
            // Only the top padding changes; the left, right and bottom paddings are read back and
            // kept.
            buttonContainer.setPadding(buttonContainer.paddingLeft
                , paddingTop
                , buttonContainer.paddingRight
                , buttonContainer.getPaddingBottom())

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.DONUT) {
                subtitleView.setContentDescription(viewModelWalkingToDestinationContentDescription)
            }
        }
    }

    companion object {
        /**
         * walkToDestination_title takes slot 4, the last of the 5 slots that mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.walkToDestination_title, 4)
        }
    }

    /**
     * Tags the root with this binding under R.id.dataBinding, then calls invalidateAll so the
     * first bind covers every view.
     */
    init {
        commitmentContainer.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        buttonContainer.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
