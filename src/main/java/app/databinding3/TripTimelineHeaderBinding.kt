/*
 * Binds the active-trip header: one text shows the localized pick-up or drop-off stop name and the
 * other a matching title. An included drag handle layout has its own binding, nested inside this
 * one. The view-state LiveData, the drag handle binding and setViewModel each set their own bit in
 * mDirtyFlags. executeBindings takes and clears those bits under a lock and rewrites the two texts
 * only when a non-drag-handle bit is set, then always lets the drag handle execute its own pending
 * bindings. Lifecycle owner, invalidation and pending-binding checks are forwarded to the drag
 * handle as well.
 */
package app.databinding3

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import app.draghandle.DragHandleLayoutBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForActiveTripViewModel
import app.locale.LocaleUtils

/**
 * Slot 4 holds the drag handle binding created for the include inside slot 1, as set up in
 * sIncludes.
 */
class TripTimelineHeaderBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : TripTimelineActiveHeaderBinding(bindingComponent, view, bindings[3] as TextView?
        , bindings[4] as DragHandleLayoutBinding?
, bindings[2] as TextView?
, bindings[0] as FrameLayout?
) {
    // bit 0: view state, bit 1: drag handle, bit 2: view model, bit 3: invalidate all
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Collects 5 slots. sIncludes makes the drag handle layout inside slot 1 be bound separately,
     * with that binding stored at slot 4.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, null)
    )

    /**
     * Makes the drag handle binding a child of this one before the first invalidateAll, which also
     * invalidates that child.
     */
    init {
        firstText.setTag(null)
        setContainedBinding(dragHandleLayout)
        (bindings[1] as LinearLayout).setTag(null)
        secondText.setTag(null)
        container.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * The child gets the same owner so its LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.dragHandleLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Pending work in the drag handle counts as pending here, so a caller that checks only this
     * binding still sees it.
     */
    override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
        if (this.dragHandleLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 3 is part of the 0xd mask in executeBindings, so a full invalidation recomputes both
     * texts; the child is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        this.dragHandleLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Local field 0 is the view-state LiveData registered in executeBindings and field 1 is the
     * drag handle; any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewState(target as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeDragHandle(target as DragHandleLayoutBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelViewState(viewModelViewState: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 1, which lies outside the text mask, so it only leads to a pass in which the drag
     * handle executes its own bindings.
     */
    private fun onChangeDragHandle(dragHandleBinding: DragHandleLayoutBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false

    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Sets bit 2 and requests a rebind; the new model's viewState is observed from the next
     * executeBindings onward.
     */
    override fun setViewModel(viewModel: TripTimelineHeaderForActiveTripViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: TripTimelineHeaderForActiveTripViewModel? = this.mViewModel
        var timeText: String? = null
        var titleText: String? = null
        // 0xd covers bits 0, 2 and 3 and leaves out bit 1. A drag handle change alone gives 0x2,
        // and 0x2 and 0xd = 0, so the texts are left untouched. A new view model gives 0x4, and
        // both texts are recomputed.
        val viewStateFlags: Long = dirtyFlags and 0xdL
        if (viewStateFlags != 0L) {
            val viewModelViewState = viewModel?.viewState
            this.updateLiveDataRegistration(0, viewModelViewState)
            val state = viewModelViewState?.value
            // With no view model or no state yet, both texts stay null and are written to the
            // views as null.
            if (state != null) {
                val context = root.context
                // Before pick-up the pick-up stop is shown, and otherwise the drop-off stop.
                timeText = if (state.isBeforePickup) LocaleUtils.localized(state.pickupStopName, LocaleUtils.getLocale(context))
                else LocaleUtils.localized(state.deliveryStopName, LocaleUtils.getLocale(context))
                // The title follows the same isBeforePickup switch as the stop name.
                if (state.isBeforePickup) {
                    titleText = context.getString(R.string.tripTimeline_pickUp_title)
                } else {
                    titleText = context.getString(R.string.tripTimeline_dropOff_title)
                }
            }
        }
        if (viewStateFlags != 0L) {
            TextViewBindingAdapter.setText(this.firstText, timeText)
            TextViewBindingAdapter.setText(this.secondText, titleText)
        }
        // This runs on every pass, whatever viewStateFlags is, so changes in the included drag
        // handle are applied.
        this.dragHandleLayout.executePendingBindings()
    }

    companion object {
        /**
         * Sized to the 5 binding slots; the init block registers the one include.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(5)

        init {
            val layouts: Array<String> = arrayOf("drag_handle_layout")
            sIncludes.setIncludes(1, layouts, intArrayOf(4), intArrayOf(R.layout.drag_handle_layout))
        }
    }
}
