/*
 * Binds one prebooking list row. The prebooking data fills the card's texts, visibility flags and
 * content descriptions, while the summary model is read only when the cancel button is clicked.
 * Each setter stores its model, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind; executeBindings later snapshots and clears those bits and updates only the views the set
 * bits cover. Bit 0x1 tracks the prebooking data, 0x2 the summary model and 0x4 a full
 * invalidation, which also attaches the click listener.
 */
package app.prebooking.list

import android.view.View
import android.util.SparseIntArray
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime
import app.locale.LocaleUtils
import app.money.formatMoney
import app.click.PositionClickListener
import app.prebooking2.PrebookingItem
import app.prebooking2.PrebookingViewData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.ui.text.ViewBindingAdapter
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase

/**
 * The private constructor takes the slot array filled by mapBindings; slots 0 to 10 hold the views
 * handed to the parent binding, in the parent's parameter order rather than slot order.
 */
class PrebookingItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : PrebookingSummaryBinding(
    bindingComponent,
    root,
    bindings[9] as Button,
    bindings[10] as LottieAnimationView,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[0] as MaterialCardView,
    bindings[8] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[2] as TextView,
    bindings[1] as TextView,
    bindings[3] as TextView
), PositionClickListener.PositionCallback {
    val callback: PositionClickListener

    /**
     * Starts with all bits set; the init block then replaces this with 0x4 through invalidateAll,
     * so the first executeBindings binds every view and the listener.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Maps 16 slots from the root: the 11 views passed to the parent plus the five layout ids
     * registered in sViewsWithIds at slots 11 to 15.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    /**
     * Clears the views' tags once they are mapped, tags the root with this binding under
     * R.id.dataBinding, builds the click callback with source id 1 and schedules a full first
     * bind.
     */
    init {
        confirmButton.tag = null
        this.loadingAnimation.tag = null
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.summaryCard.tag = null
        this.priceText.tag = null
        this.durationText.tag = null
        this.dateText.tag = null
        this.originText.tag = null
        this.destinationText.tag = null
        this.passengersText.tag = null
        root.setTag(R.id.dataBinding, this)
        callback = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The item layout's variables: the summary model (BR id 9) and the prebooking data (BR id 15),
     * as their setters notify.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            9 -> setSummaryViewModel(variable as PrebookingItem?)
            15 -> setPrebookingViewModel(variable as PrebookingViewData?)
            else -> return false
        }
        return true
    }

    override fun setSummaryViewModel(summaryViewModel: PrebookingItem?) {
        mSummaryViewModel = summaryViewModel
        synchronized(this) {
            // Bit 0x2 falls outside the 0x5 mask that executeBindings checks, so a new summary
            // model updates no views; onPositionClick reads it when the button is pressed.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setPrebookingViewModel(prebookingViewModel: PrebookingViewData?) {
        mPrebookingViewModel = prebookingViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    /**
     * Ignores sourceId. With no summary model set, the click does nothing; otherwise the trip id
     * from the model's own viewData is passed to its cancel handler.
     */
    override fun onPositionClick(sourceId: Int) {
        val vm = mSummaryViewModel
        vm?.let {
            val id = vm.viewData.tripId
            vm.onCancelButtonClicked(id)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Snapshots and clears the flags in one locked step, so changes that arrive during this
        // pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val prebookingViewModel: PrebookingViewData? = mPrebookingViewModel
        var title: String? = null
        var subtitle: String? = null
        var price: CharSequence? = null
        var startTime: String? = null
        var startTimeContentDescription: String? = null
        var origin: String? = null
        var destination: String? = null
        var destinationTime: String? = null
        var destinationTimeContentDescription: String? = null
        var cancelButtonEnabled = false
        var cancelButtonInvisible = false
        var cancelLoaderVisible = false
        var wheelchairSubtitleVisible = false
        // Runs for a prebooking data change (0x1) or a full invalidation (0x4); for example, flags
        // of 0x2 alone skip both view blocks. With a null model, every text stays null, the loader
        // and wheelchair subtitle are hidden, and the button is invisible and disabled.
        if ((dirtyFlags and 0x5L) != 0L) {
            var cancelButtonVisible = false
            if (prebookingViewModel != null) {
                val context = root.context
                val pickupTime = prebookingViewModel.pickupDateTime
                title = pickupTime.dateTime.formatZonedDateTime(context, true)
                // Today and Tomorrow phases wrap the formatted date in a day-specific string; any
                // other phase keeps the plain date.
                if (pickupTime is TemporalPhase.Today) {
                    title = context.getString(R.string.prebookingList_item_title_today, title)
                } else if (pickupTime is TemporalPhase.Tomorrow) {
                    title = context.getString(R.string.prebookingList_item_title_tomorrow, title)
                }
                cancelLoaderVisible = prebookingViewModel.isCancelLoaderVisible
                cancelButtonVisible = prebookingViewModel.isCancelButtonVisible
                cancelButtonEnabled = prebookingViewModel.isCancelButtonEnabled
                val seats = prebookingViewModel.seats
                // The seat count both picks the plural form and fills the format argument.
                subtitle = context.resources.getQuantityString(
                    R.plurals.prebookingList_item_subtitle,
                    seats,
                    seats
                )
                val effectivePrice = prebookingViewModel.effectivePrice
                // A missing effective price binds null to the price text.
                price = if (effectivePrice != null) effectivePrice.formatMoney(2) else null
                startTime = context.getString(
                    R.string.prebookingList_item_start_time,
                    prebookingViewModel.pickupDateTime.dateTime.formatZonedTime(context, LocaleUtils.currentLocale(context))
                )
                wheelchairSubtitleVisible = prebookingViewModel.isWheelchairAccessSubtitleVisible
                // A zero-width space after each hyphen lets long addresses wrap there.
                origin = prebookingViewModel.originAddress.primaryAddress
                    .replace("-", "-\u200B")
                val deliveryTimeRange = prebookingViewModel.deliveryTimeRange
                // The description and the destination time below both take the delivery range's
                // start and end times, formatted in the current locale.
                destinationTimeContentDescription = context.getString(
                    R.string.prebookingList_item_destination_time_contentDescription,
                    deliveryTimeRange.start.formatZonedTime(context, LocaleUtils.currentLocale(context)),
                    deliveryTimeRange.end.formatZonedTime(context, LocaleUtils.currentLocale(context))
                )
                destination = prebookingViewModel.destinationAddress.primaryAddress
                    .replace("-", "-\u200B")
                startTimeContentDescription = context.getString(
                    R.string.prebookingList_item_start_time_contentDescription,
                    prebookingViewModel.pickupDateTime.dateTime.formatZonedTime(context, LocaleUtils.currentLocale(context))
                )
                destinationTime = context.getString(
                    R.string.prebookingList_item_destination_time,
                    deliveryTimeRange.start.formatZonedTime(context, LocaleUtils.currentLocale(context)),
                    deliveryTimeRange.end.formatZonedTime(context, LocaleUtils.currentLocale(context))
                )
            }
            // The button is hidden as INVISIBLE, so it keeps its layout space.
            cancelButtonInvisible = !cancelButtonVisible
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            confirmButton.isEnabled = cancelButtonEnabled
            confirmButton.visibility = if (cancelButtonInvisible) View.INVISIBLE else View.VISIBLE
            ViewBindingAdapter.setVisibleOrGone(loadingAnimation, cancelLoaderVisible)
            // The text views receive values from differently named fields; for instance, titleText
            // shows the destination address and destinationText shows the dated title.
            TextBinder.setText(titleText, destination)
            TextBinder.setText(subtitleText, destinationTime)
            TextBinder.setText(priceText, price)
            TextBinder.setText(durationText, origin)
            TextBinder.setText(dateText, startTime)
            TextBinder.setText(originText, subtitle)
            TextBinder.setText(destinationText, title)
            ViewBindingAdapter.setVisibleOrGone(passengersText, wheelchairSubtitleVisible)
            if (getBuildSdkInt() >= 4) {
                subtitleText.contentDescription = destinationTimeContentDescription
                dateText.contentDescription = startTimeContentDescription
            }
        }
        // The callback never changes, so the listener is attached only on a full invalidation:
        // once after construction and again after any later invalidateAll.
        if ((dirtyFlags and 0x4L) != 0L) {
            confirmButton.setOnClickListener(callback)
        }
    }


    /**
     * Any set bit counts as pending, including 0x2 for the summary model alone.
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
            // Assigning 0x4 is enough because the 0x5 mask in executeBindings includes it, so both
            // the views and the click listener are rebound.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    companion object {
        /**
         * Extra layout ids mapped to slots 11 to 15, after the 11 views passed to the parent
         * binding.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cardRoot, 11)
            sViewsWithIds.put(R.id.titleSeparator, 12)
            sViewsWithIds.put(R.id.startTitle, 13)
            sViewsWithIds.put(R.id.destinationTitle, 14)
            sViewsWithIds.put(R.id.priceAndCancelButtonSeparator, 15)
        }
    }
}
