/*
 * Binds a trip timeline view model's view state onto a fixed set of timeline views: pick-up and
 * drop-off times, the drop-off window, the estimation header, progress indicators and the sheet
 * background. The constructor collects the views into a 30-slot array and hands most of them to
 * the parent class by index. The init block then clears their tags and schedules a first full
 * bind. Setting a view model, or a change in its view-state LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, derives
 * every display value from the current state, and writes them all to the views in one pass.
 */
package app.databinding3

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.airbnb.lottie.LottieAnimationView
import datetime.TimeFormatting
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel
import app.locale.LocaleUtils
import resources.ColorResources
import textbinding.TextBinder
import theme.ThemeColors
import viewbinding.VisibilityBindingAdapter

/**
 * The primary constructor is private, so callers use the secondary constructor, which builds the
 * bindings array. Each slot is cast to the view type the parent expects, and every cast is to a
 * nullable type, so an empty slot passes through as null.
 */
class TripTimelineBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : TripTimelineBinding(bindingComponent, view, bindings[19] as View?
        , bindings[18] as View?
, bindings[17] as TextView?
, bindings[16] as TextView?
, bindings[13] as View?
, bindings[15] as TextView?
, bindings[14] as TextView?
, bindings[8] as View?
, bindings[12] as TextView?
, bindings[11] as TextView?
, bindings[25] as View?
, bindings[10] as TextView?
, bindings[9] as TextView?
, bindings[7] as TextView?
, bindings[6] as TextView?, bindings[4] as LottieAnimationView?
, bindings[24] as FrameLayout?
, bindings[5] as View?
, bindings[21] as View?
, bindings[2] as View?
, bindings[3] as Space?
, bindings[22] as View?
, bindings[1] as TextView?
, bindings[20] as ConstraintLayout?
, bindings[0] as LinearLayout?
) {
    // bit 0: view state, bit 1: view model, bit 2: invalidate all
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Finds the views under view and stores them in a 30-element array, with slots 20 to 29 filled
     * for the ids listed in sViewsWithIds. The highest slot read by the primary constructor is 25,
     * so the array must keep at least 26 entries.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewsWithIds)
    )

    /**
     * Runs after the parent has received the views. Clearing each tag removes the marker
     * mapBindings used to find that view. The root stores this binding under R.id.dataBinding so
     * it can be looked up from the view, and invalidateAll schedules the first bind.
     */
    init {
        estimationIndicator.setTag(null)
        estimationBackground.setTag(null)
        estimationTime.setTag(null)
        estimationTitle.setTag(null)
        dropOffMarker.setTag(null)
        dropOffTime.setTag(null)
        dropOffLabel.setTag(null)
        markerDropOff.setTag(null)
        dropOffWindowEndTime.setTag(null)
        dropOffWindowEndLabel.setTag(null)
        dropOffWindowStartTime.setTag(null)
        dropOffWindowStartLabel.setTag(null)
        pickUpTime.setTag(null)
        pickUpLabel.setTag(null)
        progressAnimation.setTag(null)
        progressBar.setTag(null)
        delayedDropOffStage.setTag(null)
        delayedDropOffStageSpace.setTag(null)
        statusText.setTag(null)
        timelineSheet.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the invalidate-all bit left by
     * init until the first executeBindings clears it.
     */
    override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
        return false
    }

    /**
     * Overwrites the flags with bit 2 instead of OR-ing it in. No work is lost, because
     * executeBindings treats any of bits 0 to 2 the same way and recomputes every value.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the view-state LiveData registered in executeBindings, is handled. Any
     * other id returns false, so no rebind is scheduled.
     */
    override fun v(localFieldId: Int, fieldId: Int, target: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewState(target as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 marks the view state dirty (bit 0) and returns true so a rebind follows; other
     * field ids are ignored.
     */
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
     * Stores the view model and marks bit 1. The new model's viewState is not observed here; that
     * registration happens on the next executeBindings.
     */
    override fun setViewModel(viewModel: TripTimelineViewModel?) {
        this.mViewmodel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(16)
        requestRebind()
    }

    override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets a fresh bit and triggers another pass instead of being wiped.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: TripTimelineViewModel? = this.mViewmodel
        // Any of the three bits counts the same. For example, a view-state change alone gives
        // dirtyFlags 0x1 and j = 0x1, and every value below is recomputed and reapplied.
        val j: Long = dirtyFlags and 0x7L
        // These defaults are what reach the views when there is no view model or no state: texts
        // null, visibilities false, colours and text size 0, and drawables null.
        var markerDropOffBackground: Drawable? = null
        var isStatusVisible: Boolean = false
        var dropOffWindowTextColor: Int = 0
        var isProgressBarVisible: Boolean = false
        var titleText: String? = null
        var dropOffTimeText: String? = null
        var isEstimationIndicatorVisible: Boolean = false
        var estimationTimeText: String? = null
        var isProgressAnimationVisible: Boolean = false
        var dropOffWindowStartText: String? = null
        var estimationTimeColor: Int = 0
        var pickUpTimeText: String? = null
        var titleContentDescription: String? = null
        var estimationBackgroundDrawable: Drawable? = null
        var sheetBackground: Drawable? = null
        var isPickUpTimeVisible: Boolean = false
        var isDropOffTimeVisible: Boolean = false
        var estimationTimeSize: Float = 0.0f
        var delayedDropOffStageBackground: Drawable? = null
        var dropOffWindowEndText: String? = null
        var estimationTimeContentDescription: String? = null
        var isDelayedDropOffStageVisible: Boolean = false
        var dropOffWindowAccessibility: Int = 0
        if (j != 0L) {
            val viewModelViewState = viewModel?.viewState
            // Registers or replaces the observer in slot 0, so later emissions of this LiveData
            // come back through v with localFieldId 0 and set bit 0.
            this.updateLiveDataRegistration(0, viewModelViewState)
            val state = viewModelViewState?.d()
            if (state != null) {
                val context = root.context
                isEstimationIndicatorVisible = state.isEstimationIndicatorVisible
                // A delayed trip uses the delayed background only until drop-off. The same
                // condition picks the critical colour for estimationTime below.
                if (state.isDelayed() && !state.isDroppedOff) {
                    estimationBackgroundDrawable = ColorResources.Drawables.getDrawable(context, R.drawable.trip_timeline_estimation_delayed_background)
                } else {
                    estimationBackgroundDrawable = ColorResources.Drawables.getDrawable(context, R.drawable.trip_timeline_estimation_default_background)
                }
                isStatusVisible = state.isStatusVisible
                // Once the trip is dropped off, the delayed drop-off stage has no background.
                delayedDropOffStageBackground = if (state.isDroppedOff) null
                else ColorResources.Drawables.getDrawable(context, R.drawable.trip_timeline_stage_delayed_drop_off_background)
                dropOffWindowTextColor = if (state.isDropOffWindowActive) ThemeColors.resolveColor(context, R.attr.colorContentDefault)
                else ThemeColors.resolveColor(context, R.attr.colorContentReduced)
                val progress = state.progress
                // The light marker is used when progress is Completed, or Running at exactly
                // 100.0f. Running at 99.5f, or any other progress type, gets the default marker.
                markerDropOffBackground = ColorResources.Drawables.getDrawable(
                    context,
                    if (progress is TripTimelineViewModel.ViewState.Progress.Running && progress.percentage() == 100.0f
                        || progress is TripTimelineViewModel.ViewState.Progress.Completed
                    ) R.drawable.trip_timeline_marker_drop_off_light_background
                    else R.drawable.trip_timeline_marker_drop_off_default_background
                )
                dropOffWindowAccessibility = state.dropOffWindowImportantForAccessibility
                estimationTimeColor = if (state.isDelayed() && !state.isDroppedOff) ThemeColors.resolveColor(context, R.attr.colorCriticalDefault)
                else ThemeColors.resolveColor(context, R.attr.colorContentDefault)
                // Both ends of the drop-off window are formatted with false as the last argument,
                // unlike the pick-up and drop-off times, which pass true.
                dropOffWindowEndText = TimeFormatting.formatTime(state.dropOffWindow.end, context, LocaleUtils.getLocale(context), false)
                // Dropped-off trips use the curvy-bottom drawable; otherwise the sheet gets a
                // plain ColorDrawable of the surface colour resolved from the theme.
                sheetBackground = if (state.isDroppedOff) ColorResources.Drawables.getDrawable(context, R.drawable.sheet_curvy_bottom_background)
                else ColorDrawable(ThemeColors.resolveColor(context, R.attr.colorSurfaceDefault))
                pickUpTimeText = TimeFormatting.formatTime(state.pickUpTime, context, LocaleUtils.getLocale(context), true)
                // Null when the state has no drop-off time, and that null is what TextBinder
                // receives as the text.
                dropOffTimeText = state.dropOffTime?.let {
                    TimeFormatting.formatTime(it, context, LocaleUtils.getLocale(context), true)
                }
                // Branch order matters here. Waiting for trip commitment wins over everything,
                // then dropped off, so a dropped-off trip that is also delayed gets the
                // dropped-off description. The last branch covers after pick-up and delayed, e.g.
                // isBeforePickUp false and isDelayed() true.
                titleContentDescription = context.getString(
                    if (state.isWaitingForTripCommitment) {
                        R.string.tripTimeline_estimation_pickUpWhenWaitingForTripCommitment_title
                    } else if (state.isDroppedOff) {
                        R.string.tripTimeline_estimation_droppedOff_contentDescription
                    } else if (state.isBeforePickUp && !state.isDelayed()) {
                        R.string.tripTimeline_estimation_default_pickUp_contentDescription
                    } else if (state.isBeforePickUp && state.isDelayed()) {
                        R.string.tripTimeline_estimation_delayed_pickUp_contentDescription
                    } else if (!state.isBeforePickUp && !state.isDelayed()) {
                        R.string.tripTimeline_estimation_default_dropOff_contentDescription
                    } else {
                        R.string.tripTimeline_estimation_delayed_dropOff_contentDescription
                    }
                )
                isProgressBarVisible = state.isProgressBarVisible
                isPickUpTimeVisible = state.isPickUpTimeVisible
                // Until pick-up the estimate shows the pick-up time, wrapped in a format string
                // while waiting for commitment. After pick-up it shows the drop-off time, which is
                // null when the state has none.
                if (state.isWaitingForTripCommitment) {
                    estimationTimeText = context.getString(
                        R.string.tripTimeline_estimation_pickUpWhenWaitingForTripCommitment_timeFormat,
                        TimeFormatting.formatTime(state.pickUpTime, context, LocaleUtils.getLocale(context), true)
                    )
                } else if (state.isBeforePickUp) {
                    estimationTimeText = TimeFormatting.formatTime(state.pickUpTime, context, LocaleUtils.getLocale(context), true)
                } else {
                    estimationTimeText = state.dropOffTime?.let {
                        TimeFormatting.formatTime(it, context, LocaleUtils.getLocale(context), true)
                    }
                }
                // getDimension returns pixels, which is why the size is applied with
                // COMPLEX_UNIT_PX further down; any other unit would scale it a second time.
                if (state.isWaitingForTripCommitment) {
                    estimationTimeSize = context.resources.getDimension(R.dimen.textSize_moia_body_m)
                } else {
                    estimationTimeSize = context.resources.getDimension(R.dimen.textSize_moia_title_m)
                }
                // Mirrors the estimationTimeText branches, with its own format string for the
                // spoken text while waiting for commitment.
                if (state.isWaitingForTripCommitment) {
                    estimationTimeContentDescription = context.getString(
                        R.string.tripTimeline_estimation_pickUpWhenWaitingForTripCommitment_timeFormat_contentDescription,
                        TimeFormatting.formatTime(state.pickUpTime, context, LocaleUtils.getLocale(context), true)
                    )
                } else if (state.isBeforePickUp) {
                    estimationTimeContentDescription = TimeFormatting.formatTime(state.pickUpTime, context, LocaleUtils.getLocale(context), true)
                } else {
                    estimationTimeContentDescription = state.dropOffTime?.let {
                        TimeFormatting.formatTime(it, context, LocaleUtils.getLocale(context), true)
                    }
                }
                isDelayedDropOffStageVisible = state.isDelayedDropOffStageVisible
                isProgressAnimationVisible = state.isProgressAnimationVisible
                // Waiting for commitment again takes precedence. Otherwise dropped off beats
                // delayed, so a delayed trip that has been dropped off shows the drop-off title.
                titleText = context.getString(
                    if (!state.isWaitingForTripCommitment) {
                        if (state.isDroppedOff) R.string.tripTimeline_estimation_dropOff_title
                        else if (state.isDelayed()) R.string.tripTimeline_estimation_delayed_title
                        else R.string.tripTimeline_estimation_default_title
                    } else {
                        R.string.tripTimeline_estimation_pickUpWhenWaitingForTripCommitment_title
                    }
                )
                dropOffWindowStartText = TimeFormatting.formatTime(state.dropOffWindow.start, context, LocaleUtils.getLocale(context), false)
                isDropOffTimeVisible = state.isDropOffTimeVisible
            }
        }
        // Every value is written on each pass that has any dirty bit set, including values that
        // did not change.
        if (j != 0L) {
            VisibilityBindingAdapter.setVisible(this.estimationIndicator, isEstimationIndicatorVisible)
            this.estimationBackground.setBackground(estimationBackgroundDrawable)
            TextBinder.setText(this.estimationTime, estimationTimeText)
            this.estimationTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, estimationTimeSize)
            this.estimationTime.setTextColor(estimationTimeColor)
            TextBinder.setText(this.estimationTitle, titleText)
            // The drop-off marker, time and label share one visibility flag, and the pick-up time
            // and label below share another.
            VisibilityBindingAdapter.setVisible(this.dropOffMarker, isDropOffTimeVisible)
            TextBinder.setText(this.dropOffTime, dropOffTimeText)
            VisibilityBindingAdapter.setVisible(this.dropOffTime, isDropOffTimeVisible)
            VisibilityBindingAdapter.setVisible(this.dropOffLabel, isDropOffTimeVisible)
            this.markerDropOff.setBackground(markerDropOffBackground)
            TextBinder.setText(this.dropOffWindowEndTime, dropOffWindowEndText)
            // The window's start and end times and labels share one colour, active or reduced, and
            // below they share one importantForAccessibility value.
            this.dropOffWindowEndTime.setTextColor(dropOffWindowTextColor)
            this.dropOffWindowEndLabel.setTextColor(dropOffWindowTextColor)
            TextBinder.setText(this.dropOffWindowStartTime, dropOffWindowStartText)
            this.dropOffWindowStartTime.setTextColor(dropOffWindowTextColor)
            this.dropOffWindowStartLabel.setTextColor(dropOffWindowTextColor)
            TextBinder.setText(this.pickUpTime, pickUpTimeText)
            VisibilityBindingAdapter.setVisible(this.pickUpTime, isPickUpTimeVisible)
            VisibilityBindingAdapter.setVisible(this.pickUpLabel, isPickUpTimeVisible)
            VisibilityBindingAdapter.setVisible(this.progressAnimation, isProgressAnimationVisible)
            VisibilityBindingAdapter.setVisible(this.progressBar, isProgressBarVisible)
            this.delayedDropOffStage.setBackground(delayedDropOffStageBackground)
            VisibilityBindingAdapter.setVisible(this.delayedDropOffStage, isDelayedDropOffStageVisible)
            VisibilityBindingAdapter.setVisible(this.delayedDropOffStageSpace, isDelayedDropOffStageVisible)
            VisibilityBindingAdapter.setVisible(this.statusText, isStatusVisible)
            this.timelineSheet.setBackground(sheetBackground)
            // Content descriptions are applied only on SDK 4 or later and
            // importantForAccessibility only on 16 or later, the levels at which those view
            // properties exist.
            val sdkInt = ViewDataBinding.getBuildSdkInt()
            if (sdkInt >= 4) {
                this.estimationTime.setContentDescription(estimationTimeContentDescription)
                this.estimationTitle.setContentDescription(titleContentDescription)
            }
            if (sdkInt >= 16) {
                this.dropOffWindowEndTime.setImportantForAccessibility(dropOffWindowAccessibility)
                this.dropOffWindowEndLabel.setImportantForAccessibility(dropOffWindowAccessibility)
                this.dropOffWindowStartTime.setImportantForAccessibility(dropOffWindowAccessibility)
                this.dropOffWindowStartLabel.setImportantForAccessibility(dropOffWindowAccessibility)
            }
        }
    }

    companion object {
        /**
         * Views found by id rather than by data-binding tag, each paired with the slot it takes in
         * the 30-element bindings array.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.timeLineContainer, 20);
            put(R.id.stage_base, 21);
            put(R.id.stage_dropOffWindowSpace, 22);
            put(R.id.stage_dropOffWindow, 23);
            put(R.id.progressBarContainer, 24);
            put(R.id.marker_dropOffStart, 25);
            put(R.id.marker_dropOffLabelsTopBarrier, 26);
            put(R.id.marker_dropOffWindowLabelContainer, 27);
            put(R.id.marker_dropOffWindowLabel_startContainer, 28);
            put(R.id.marker_dropOffWindowLabel_endContainer, 29);
        }
    }

}
