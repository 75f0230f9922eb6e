/*
 * Binds one TripHistoryEntryModel onto a trip history row whose views the superclass exposes, and
 * drives an included invoice download button binding. setViewState or setVariable stores the
 * model, sets dirty bit 2 and requests a rebind. Later, executeBindings takes and clears the
 * flags, derives the texts, status string, button visibility and an end margin from the model,
 * writes them, and then runs the included binding. Clicks on the button go through mCallback to
 * onPositionClick, which hands the model's short invoice id to its onInvoiceButtonClick.
 * mDirtyFlags is shared state and is only read or written while holding the lock on this.
 */
package app.tripHistory.databinding

import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.adapters.TextViewBindingAdapter
import app.animation.fromHtml
import app.billing.binding.LottieButtonBinding
import app.click.PositionClickListener
import app.datetime.formatLegacyDate
import app.datetime.formatLegacyDateTime
import app.locale.LocaleUtils
import app.money.formatMoney
import app.trip2.CancellationType
import app.tripHistory.model.TripHistoryEntryModel
import app.ui.text.ViewBindingAdapter
import io.jallalio.neptune.R

/**
 * The private constructor takes the view array built by the public constructor and passes slots 0
 * to 9 to the superclass in a fixed order. For example, os[4] becomes the first ConstraintLayout
 * and os[9] becomes the included LottieButtonBinding.
 */
class TripHistoryEntryBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : TripSummaryBinding(
    bindingComponent,
    view,
    os[4] as ConstraintLayout?,
    os[2] as TextView?,
    os[6] as TextView?,
    os[9] as LottieButtonBinding?,
    os[5] as TextView?,
    os[7] as TextView?,
    os[1] as TextView?,
    os[0] as ConstraintLayout?,
    os[8] as TextView?,
    os[3] as TextView?,
), PositionClickListener.PositionCallback {
    // Bit 1: included button binding changed, bit 2: view state changed, bit 4: full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Click listener for the included button, created with this binding as its PositionCallback
     * and source id 1. It is attached to the button only when a rebind sees bit 4.
     */
    @JvmField
    val mCallback: PositionClickListener

    /**
     * mapBindings fills a 16-slot array using sIncludes and sViewsWithIds. The length must be 16
     * because init reads up to index 15.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds),
    )

    init {
        // Slots 10 to 15 hold the views found by id through sViewsWithIds.
        val destinationIcon = os[14] as ImageView?
        val iconConnector = os[13] as View?
        val originIcon = os[12] as ImageView?
        val priceAndDateTimeContainer = os[10] as LinearLayout?
        val iconSpace = os[11] as Space?
        val bottomSeparator = os[15] as View?
        this.rootLayout.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        // Registers the included button binding as a child of this binding. It is already
        // registered when invalidateAll and onFieldChange run.
        setContainedBinding(this.toolbarBinding)
        this.priceView.setTag(null)
        this.dateView.setTag(null)
        this.durationView.setTag(null)
        this.footerLayout.setTag(null)
        this.statusView.setTag(null)
        this.actionView.setTag(null)
        // Tags the root view so this binding can be looked up from the view.
        view.setTag(R.id.dataBinding, this)
        // The callback must exist before invalidateAll. invalidateAll sets bit 4, so the first
        // executeBindings attaches the callback to the button.
        mCallback = PositionClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Forwards the owner to the included binding so both bindings use the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The model is stored before the lock is taken, and only bit 2 is set. A change of model
     * therefore rewrites the texts but does not reattach the click listener.
     */
    override fun setViewState(value: TripHistoryEntryModel?) {
        this.viewState = value
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        // Id 10 is the viewState variable, the same id that setVariable accepts.
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Variable 10 is viewState, the only variable of this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 10) {
            return false
        }
        setViewState(value as TripHistoryEntryModel?)
        return true
    }

    /**
     * With no model the click is ignored. A model without an invoice id throws
     * IllegalArgumentException.
     */
    override fun onPositionClick(sourceId: Int) {
        val model = this.viewState
        if (model != null) {
            // sourceId is ignored. The model is read when the click happens, so the most recently
            // set model is used.
            val invoiceIdShort = model.invoiceIdShort
                ?: throw IllegalArgumentException("Required value was null.")
            model.onInvoiceButtonClick.invoke(invoiceIdShort)
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var formattedDate: String?
        var passengersText: Spanned?
        var statusText: Int
        var subtitle: String?
        var visible: Boolean
        var tripDateText: String?
        var originText: String?
        var invoiceAvailable: Boolean
        var priceText: String?
        var invoiceMarginEnd: Int
        // The flags are copied and cleared under the lock. Any change that arrives during binding
        // sets fresh bits, and those bits lead to another rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val model = this.viewState
        // Mask 6 covers bit 2 (model changed) and bit 4 (full rebind). With flags 1 only, both 1
        // and 6 give 0, so the texts are left as they are.
        if (dirtyFlags and 6L != 0L && model != null) {
            val context = root.context
            val locale = LocaleUtils.getLocale(context)
            formattedDate = model.tripDate.formatLegacyDateTime(context, locale, true)
            val resources = root.context.resources
            val i = R.plurals.tripHistory_passengers_android
            val passengers = model.passengers.total
            val format = arrayOf(passengers)
            // The count selects the plural form and is also the format argument. fromHtml then
            // turns the markup in the result into a Spanned.
            val quantityString = resources.getQuantityString(i, passengers, *format)
            passengersText = quantityString.fromHtml()
            val cancellationType = model.tripHistoryEntry.cancellationType
            // This when covers all five types. Unrecognized shares the canceled string with
            // CustomerCancelled.
            statusText = when (cancellationType) {
                CancellationType.None -> R.string.tripHistory_status_completed
                CancellationType.CustomerCancelled -> R.string.tripHistory_status_canceled
                CancellationType.CustomerNotShown -> R.string.tripHistory_status_notShown
                CancellationType.Unrecognized -> R.string.tripHistory_status_canceled
                CancellationType.VehicleServiceAbortion -> R.string.tripHistory_status_aborted
            }
            subtitle = model.destinationAddressText
            visible = model.isInvoiceDownloading
            val context3 = root.context
            tripDateText = model.tripDate.formatLegacyDate(LocaleUtils.getLocale(context3))
            originText = model.originAddressText
            invoiceAvailable = model.invoiceIdShort != null
            // An invoice id means the button is shown, so a different end margin is chosen for the
            // origin text. Both choices are non-zero resource ids.
            invoiceMarginEnd = if (invoiceAvailable) {
                R.dimen.tripHistoryEntry_origin_marginEnd_withInvoice
            } else {
                R.dimen.tripHistoryEntry_origin_marginEnd_withoutInvoice
            }
            priceText = model.price.formatMoney(2)
        } else {
            // With dirty bits set but no model, these defaults clear every text, hide the button
            // and keep the current margin.
            statusText = 0
            formattedDate = null
            priceText = null
            passengersText = null
            subtitle = null
            tripDateText = null
            originText = null
            invoiceMarginEnd = 0
            visible = false
            invoiceAvailable = false
        }
        if (dirtyFlags and 6L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, tripDateText)
            TextViewBindingAdapter.setText(this.subtitleView, subtitle)
            this.toolbarBinding.setVisible(visible)
            // invoiceAvailable false makes the button gone, not just invisible.
            // isInvoiceDownloading is passed separately to the button through setVisible.
            ViewBindingAdapter.setVisibleOrGone(this.toolbarBinding.root, invoiceAvailable)
            TextViewBindingAdapter.setText(this.priceView, originText)
            val variableContainer: View = this.priceView
            // Zero means no model. In that case the layout params are not touched. Otherwise only
            // marginEnd gets a new value and the other three margins are written back unchanged.
            if (invoiceMarginEnd != 0) {
                val params = variableContainer.layoutParams as ViewGroup.MarginLayoutParams
                val dimensionPixelOffset = variableContainer.resources.getDimensionPixelOffset(invoiceMarginEnd)
                val marginStart = params.marginStart
                val topMargin = params.topMargin
                val bottomMargin = params.bottomMargin
                params.marginStart = marginStart
                params.topMargin = topMargin
                params.marginEnd = dimensionPixelOffset
                params.bottomMargin = bottomMargin
            }
            TextViewBindingAdapter.setText(this.dateView, passengersText)
            TextViewBindingAdapter.setText(this.durationView, priceText)
            // A status of 0 only comes from the no-model case and clears the text.
            if (statusText != 0) {
                this.statusView.setText(statusText)
            } else {
                this.statusView.text = null
            }
            TextViewBindingAdapter.setText(this.actionView, formattedDate)
        }
        // The listener is attached only on a full rebind, for example after invalidateAll sets the
        // flags to exactly 4.
        if (dirtyFlags and 4L != 0L) {
            this.toolbarBinding.setClickListener(this.mCallback)
        }
        // Runs on every pass, so a change that only set bit 1 still refreshes the button.
        executeBindingsOn(this.toolbarBinding)
    }

    /**
     * The row counts as pending if either its own flags or the included button binding have work
     * left.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of adding a bit. Value 4 passes both the mask-6 check and
            // the mask-4 check, so everything is rebound.
            this.mDirtyFlags = 4L
        }
        this.toolbarBinding.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        // Local field 0 is the included button binding. Changes to any other field are not handled
        // and return false.
        if (localFieldId != 0) {
            return false
        }
        val binding = obj as LottieButtonBinding?
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        private val sViewsWithIds: SparseIntArray

        init {
            // The include sits in slot 4 (the first ConstraintLayout). Its view is tagged
            // invoice_download_button, and its binding lands in slot 9 using the
            // invoice_download_button layout.
            val sIncludes2 = ViewDataBinding.IncludedLayouts(16)
            sIncludes = sIncludes2
            val str3 = arrayOf<String?>("invoice_download_button")
            sIncludes2.setIncludes(4, str3, intArrayOf(9), intArrayOf(R.layout.invoice_download_button))
            val sViewsWithIds3 = SparseIntArray()
            sViewsWithIds = sViewsWithIds3
            sViewsWithIds3.put(R.id.priceAndDateTimeContainer, 10)
            sViewsWithIds3.put(R.id.priceDateTimeAndOriginDestinationIconSpace, 11)
            sViewsWithIds3.put(R.id.originIcon, 12)
            sViewsWithIds3.put(R.id.iconConnector, 13)
            sViewsWithIds3.put(R.id.destinationIcon, 14)
            sViewsWithIds3.put(R.id.topContainerAndBottomSeparator, 15)
        }
    }
}
