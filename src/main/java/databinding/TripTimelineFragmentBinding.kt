/*
 * Binds the trip timeline layout to a TripTimelineViewModel's view state. Each view is looked up
 * once by id into a numbered slot. Setting the view model, a LiveData change reported through
 * onFieldChange, and invalidateAll each set a dirty bit and request a rebind. executeBindings then
 * clears the bits, moves the observation to the current view model's viewState and, once that
 * holds a value, writes the estimate, the drop-off window and which progress bar shows.
 */
package databinding

import android.text.format.DateFormat
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel

/**
 * Binding of `trip_timeline_fragment` (read by TripTimelineFragment;
 * `TripTimelineBinding`/`TripTimelineBinding2` bind another version of the view model): the next
 * stop's title and estimated time over the timeline, and the drop-off window below it.
 */
class TripTimelineFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, view, 1) {

    /**
     * The 17 slots cover the root in slot 0 and the ids 1 to 16 registered in viewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, viewsWithIds))

    val tripTimelineRoot: View = bindings[1] as View
    val timeLineContainer: ConstraintLayout = bindings[2] as ConstraintLayout
    val dividerTop: View = bindings[3] as View
    val estimationTitle: TextView = bindings[4] as TextView
    val estimationTime: TextView = bindings[5] as TextView
    val markerLine: View = bindings[6] as View
    val separatorView: View = bindings[7] as View
    val dragHandle: View = bindings[8] as View
    val iconDivider: View = bindings[9] as View
    val spacer: View = bindings[10] as View
    val progressBarContainer: FrameLayout = bindings[11] as FrameLayout
    val progressBar: View = bindings[12] as View
    val simpleProgressBar: View = bindings[13] as View
    val footerValueText: TextView = bindings[15] as TextView
    val footerSubText: TextView = bindings[16] as TextView

    // bit 0: the view state, bit 1: the view model, bit 2: invalidate all
    private var dirtyFlags = -1L

    /**
     * The setter only marks bit 0x2 and schedules a pass; the views change later, in
     * executeBindings.
     */
    var viewModel: TripTimelineViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            requestRebind()
        }

    /**
     * The binding is stored on the root under R.id.dataBinding, and invalidateAll schedules the
     * first pass.
     */
    init {
        view.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * This assigns instead of ORing: executeBindings rereads everything on every pass, so the bits
     * only tell hasPendingBindings that work remains.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Only slot 0, the viewState registration, with fieldId 0 (the whole value changed) counts;
     * returning true makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0 || fieldId != 0) return false
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        return true
    }

    override fun executeBindings() {
        // Clearing before reading means a change that arrives during this pass sets a bit again
        // and gets its own pass.
        synchronized(this) { dirtyFlags = 0L }
        val viewState: LiveData<TripTimelineViewModel.ViewState>? = viewModel?.viewState
        // Registering at slot 0 drops the observation of any earlier view model's LiveData and
        // observes this one, or nothing when it is null.
        updateLiveDataRegistration(0, viewState)
        // With no view model or no value yet, the views keep whatever they showed before.
        val state = viewState?.value ?: return
        val context = root.context
        val time = DateFormat.getTimeFormat(context)
        // Before pickup the estimate is the pickup's, after it the delivery's (the window's end while none is known).
        estimationTitle.setText(if (state.isBeforePickup) R.string.tripTimeline_pickUp_title else R.string.tripTimeline_dropOff_title)
        // The elvis belongs to the else branch: after pickup with deliveryEstimation null and a
        // window of 14:10 to 14:25, this shows 14:25.
        estimationTime.text = time.format(if (state.isBeforePickup) state.pickupEstimation else state.deliveryEstimation ?: state.deliveryTimeRange.end)
        // That same window reads "14:10 – 14:25", in the device's 12- or 24-hour format.
        footerValueText.text = "${time.format(state.deliveryTimeRange.start)} – ${time.format(state.deliveryTimeRange.end)}"
        footerSubText.setText(R.string.tripTimeline_dropOff_title)
        // The delayed bar shows while the trip is late, the plain one otherwise.
        progressBar.visibility = if (state.isDelayed) View.VISIBLE else View.INVISIBLE
        simpleProgressBar.visibility = if (state.isDelayed) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        /**
         * These slot numbers must match the indexes the fields above read.
         */
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.tripTimelineRoot, 1)
            put(R.id.timeLineContainer, 2)
            put(R.id.dividerTop, 3)
            put(R.id.estimationTitle, 4)
            put(R.id.estimationTime, 5)
            put(R.id.markerLine, 6)
            put(R.id.separatorView, 7)
            put(R.id.dragHandle, 8)
            put(R.id.iconDivider, 9)
            put(R.id.spacer, 10)
            put(R.id.progressBarContainer, 11)
            put(R.id.progressBar, 12)
            put(R.id.simpleProgressBar, 13)
            put(R.id.marker_dropOffWindowLabelContainer, 14)
            put(R.id.footerValueText, 15)
            put(R.id.footerSubText, 16)
        }

        fun bind(view: View): TripTimelineFragmentBinding =
            TripTimelineFragmentBinding(DataBindingUtil.getDefaultComponent(), view)
    }
}
