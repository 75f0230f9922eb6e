/*
 * Binds a CouponViewData model to the views of a coupon card. It turns the coupon's discount,
 * validity, usages, day times and select state into text, colours, visibility and enabled flags.
 * setModel or invalidateAll mark the binding dirty and request a rebind. executeBindings then
 * reads and clears the dirty flags under a lock, computes every value from the model, and writes
 * them all to the views in one pass. The views come from a 29-slot array that the secondary
 * constructor builds with mapBindings.
 */
package app.coupon.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import android.widget.ToggleButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import app.coupon.card.CouponSelectState
import app.coupon.card.CouponViewData
import app.coupon.card.DayTimePeriodLabelMapper
import app.datetime.mediumDateStyle
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.view.ScaleUpImageView
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponValidity
import java.text.DecimalFormat
import java.time.format.DateTimeFormatter
import app.locale.LocaleUtils
import app.money.formatMoney
import app.animation.getColorOrFallback
import app.ui.text.ViewBindingAdapter

/**
 * Each index into bindings is a slot filled by mapBindings. Slots 21, 22 and 23 (showMoreLess,
 * expandableSection and separator) are filled through viewsWithIds. The other slots passed here
 * are the views tagged for binding.
 */
class CouponCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : CouponDetailsBinding(
    bindingComponent,
    view,
    bindings[17] as TextView,
    bindings[0] as MaterialCardView,
    bindings[6] as TextView,
    bindings[12] as TextView,
    bindings[11] as LinearLayout,
    bindings[5] as TextView,
    bindings[22] as LinearLayout,
    bindings[2] as LinearLayout,
    bindings[7] as TextView,
    bindings[14] as TextView,
    bindings[13] as LinearLayout,
    bindings[3] as ToggleButton,
    bindings[23] as View,
    bindings[15] as TextView,
    bindings[21] as ImageView,
    bindings[9] as ProgressBar,
    bindings[8] as Space,
    bindings[10] as TextView,
    bindings[1] as ScaleUpImageView,
    bindings[16] as TextView,
    bindings[4] as TextView,
) {
    // bit 0: model changed, bit 1: everything invalidated
    private var dirtyFlags: Long = -1L

    /**
     * Clears the tags on the bound views after mapping and registers this binding on the root
     * under R.id.dataBinding. It then forces a first full bind through invalidateAll.
     */
    init {
        additionalInfo.tag = null
        card.tag = null
        code.tag = null
        dayTimes.tag = null
        dayTimesSection.tag = null
        discount.tag = null
        header.tag = null
        hint.tag = null
        passengerCount.tag = null
        passengerCountSection.tag = null
        selectButton.tag = null
        serviceArea.tag = null
        usagesProgress.tag = null
        usagesSpacer.tag = null
        usages.tag = null
        validityIcon.tag = null
        validUntil.tag = null
        validityStatus.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * The 29 slots match the highest index in viewsWithIds (28) plus one, so every index used by
     * the primary constructor exists.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 29, null, viewsWithIds)
    )

    /**
     * The model field is assigned before bit 0 is set, and both happen before requestRebind. A
     * bind triggered by this call therefore always sees the new model.
     */
    override fun setModel(model: CouponViewData?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        // 15 is the binding id of the model variable
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun executeBindings() {
        // Reads and resets the flags atomically. A setModel that arrives while this bind is
        // running sets a fresh bit and causes another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val model = this.model
        // Either a model change or a full invalidation makes every value below get recomputed.
        val modelChanged = dirtyFlags and 3L
        var selectableState = false
        var selected = false
        var additionalInfoText: String? = null
        var validUntilText: String? = null
        var validityStatusText: String? = null
        var discountText: String? = null
        var validityStatusColor = 0
        var passengerCountText: String? = null
        var selectable = false
        var codeText: String? = null
        var serviceAreaText: String? = null
        var hintVisible = false
        var hasPassengerCount = false
        var dayTimesText: String? = null
        var usagesCount = 0
        var multiUse = false
        var hintColor = 0
        var hintText: String? = null
        var usagesText: String? = null
        var hasDayTimes = false
        var usagesMax = 0
        if (modelChanged != 0L) {
            var selectState: CouponSelectState? = null
            var coupon: Coupon? = null
            // With a null model every local keeps its default. Texts become null, flags false and
            // counts 0, so the card shows empty text and hides the optional sections.
            if (model != null) {
                val context = root.context
                discountText = when (val couponDiscount = model.coupon.discount) {
                    is Coupon.Discount.Relative -> {
                        // Example: a percent of 0.15 gives "15.00". The fraction "00" parses to 0,
                        // so "15" is used. A percent of 0.125 gives "12.50" and is kept whole.
                        val format = DecimalFormat("0.00")
                        val formatted = format.format(100 * couponDiscount.percent.toDouble())
                        val separatorIndex = formatted.indexOf(format.decimalFormatSymbols.decimalSeparator)
                        // Drop the fraction when it is zero
                        val percent = if (formatted.substring(separatorIndex + 1).toInt() != 0) {
                            formatted
                        } else {
                            formatted.substring(0, separatorIndex)
                        }
                        context.getString(R.string.couponCard_reduction_relativeFormat, percent)
                    }

                    is Coupon.Discount.Absolute -> couponDiscount.amount.formatMoney(2)
                }
                // Only NonSelectable with a non-null reason shows that reason. Every other case,
                // including NonSelectable without a reason, falls back to describe.
                hintText = when (val state = model.selectState) {
                    is CouponSelectState.NonApplicable -> model.describe(context)
                    is CouponSelectState.NonSelectable -> state.reason ?: model.describe(context)
                    is CouponSelectState.Selectable -> model.describe(context)
                }
                // ValidIn counts days to wait and ValidFor counts days remaining. Zero uses a
                // dedicated string, while OnePlus passes count both as the plural quantity and as
                // the format argument.
                validityStatusText = when (val validity = model.validity) {
                    is CouponValidity.ValidIn -> when (val days = validity.days) {
                        is CouponValidity.Days.Zero ->
                            context.getString(R.string.couponCard_daysToWait_zero_android)

                        is CouponValidity.Days.OnePlus -> context.resources.getQuantityString(
                            R.plurals.couponCard_daysToWait_android,
                            days.count,
                            days.count
                        )
                    }

                    is CouponValidity.ValidFor -> when (val days = validity.days) {
                        is CouponValidity.Days.Zero ->
                            context.getString(R.string.couponCard_daysRemaining_zero_android)

                        is CouponValidity.Days.OnePlus -> context.resources.getQuantityString(
                            R.plurals.couponCard_daysRemaining_android,
                            days.count,
                            days.count
                        )
                    }

                    is CouponValidity.Invalid -> when (validity) {
                        is CouponValidity.Invalid.Exhausted ->
                            context.getString(R.string.couponCard_couponExhausted)

                        is CouponValidity.Invalid.Expired ->
                            context.getString(R.string.couponCard_couponExpired)
                    }
                }
                coupon = model.coupon
                serviceAreaText = model.serviceAreaText(context)
                // Formats used against maximum, e.g. 2 and 5 for a coupon used twice out of five.
                usagesText = context.getString(
                    R.string.couponCard_usages,
                    model.coupon.usagesCount,
                    model.coupon.validity.usagesMax
                )
                // NonApplicable coupons still get the default colour when isSelectable holds.
                // NonSelectable turns critical only when it carries a reason.
                hintColor = when (val state = model.selectState) {
                    is CouponSelectState.NonApplicable -> hint.context.getColorOrFallback(
                        if (model.isSelectable()) R.attr.colorContentDefault else R.attr.colorContentReduced
                    )

                    is CouponSelectState.NonSelectable -> hint.context.getColorOrFallback(
                        if (state.reason != null) R.attr.colorCriticalDefault else R.attr.colorContentReduced
                    )

                    is CouponSelectState.Selectable -> hint.context.getColorOrFallback(R.attr.colorContentDefault)
                }
                selectState = model.selectState
                // A single period gets the day-times label and a line break before it. Several
                // periods are each mapped by DayTimePeriodLabelMapper, one per line. No day times
                // yields null text, and the section is hidden through hasDayTimes.
                dayTimesText = if (model.hasDayTimes()) {
                    val periods = model.coupon.validity.dayTimes
                    if (periods.size == 1) {
                        "${context.getString(R.string.couponCard_dayTimes)}:\n" +
                            CouponViewData.formatDayTimePeriod(periods.first(), context)
                    } else {
                        periods.joinToString("\n", transform = DayTimePeriodLabelMapper(model, context))
                    }
                } else {
                    null
                }
                selectable = model.isSelectable()
                val until = model.coupon.validity.period.until
                val locale = LocaleUtils.getLocale(context)
                // The until date is formatted in the medium style with the locale from LocaleUtils
                // rather than the formatter's default.
                validUntilText = context.getString(
                    R.string.couponCard_validUntil,
                    until.format(DateTimeFormatter.ofLocalizedDate(mediumDateStyle).withLocale(locale))
                )
                validityStatusColor = if (model.isSelectable()) {
                    validityStatus.context.getColorOrFallback(R.attr.colorContentDefault)
                } else {
                    validityStatus.context.getColorOrFallback(R.attr.colorContentReduced)
                }
                passengerCountText = model.passengerCountText(context)
                hasPassengerCount = model.hasPassengerCount()
                hasDayTimes = model.hasDayTimes()
                // The hint appears for restricted coupons in any state. It also appears for a
                // NonSelectable coupon that has a reason, matching the critical colour above.
                hintVisible = when (val state = model.selectState) {
                    is CouponSelectState.NonApplicable -> model.isRestricted()
                    is CouponSelectState.NonSelectable -> state.reason != null || model.isRestricted()
                    is CouponSelectState.Selectable -> model.isRestricted()
                }
                // Example: usagesMax 5 makes the coupon multi-use and shows the usages text and
                // progress bar. A value of 1 hides both.
                multiUse = model.coupon.validity.usagesMax != 1
                additionalInfoText = context.getString(R.string.couponCard_additionalInfo)
            }
            if (modelChanged != 0L) {
                dirtyFlags = dirtyFlags or if (hintVisible) 8L else 4L
            }
            // Values taken from the coupon stay at 0 or null when there is no model. usagesMax
            // falls back to 0 through the null validity.
            var validity: Coupon.Validity? = null
            if (coupon != null) {
                usagesCount = coupon.usagesCount
                codeText = coupon.code
                validity = coupon.validity
            }
            // selectableState covers every Selectable subtype. selected is true only for
            // Selectable.Selected, so the toggle is checked only in that sub-state.
            if (selectState != null) {
                selectableState = selectState is CouponSelectState.Selectable
                selected = selectState is CouponSelectState.Selectable.Selected
            }
            usagesMax = validity?.usagesMax ?: 0
        }
        val bindDirty = dirtyFlags and 3L
        // The spacer shows only when the hint is visible and the coupon is multi-use. It separates
        // the two when both appear.
        val showUsagesSpacer = if (bindDirty != 0L && hintVisible) multiUse else false
        // All views are written together whenever either flag bit was set. No view is updated on
        // its own.
        if (bindDirty != 0L) {
            TextViewBindingAdapter.setText(additionalInfo, additionalInfoText)
            TextViewBindingAdapter.setText(code, codeText)
            code.isEnabled = selectable
            TextViewBindingAdapter.setText(dayTimes, dayTimesText)
            ViewBindingAdapter.setVisibleOrGone(dayTimesSection, hasDayTimes)
            TextViewBindingAdapter.setText(discount, discountText)
            discount.isEnabled = selectable
            header.isClickable = selectableState
            TextViewBindingAdapter.setText(hint, hintText)
            hint.setTextColor(hintColor)
            ViewBindingAdapter.setVisibleOrGone(hint, hintVisible)
            TextViewBindingAdapter.setText(passengerCount, passengerCountText)
            ViewBindingAdapter.setVisibleOrGone(passengerCountSection, hasPassengerCount)
            // The select button is clickable, visible and checkable only in a Selectable state.
            // Otherwise it is hidden and unchecked.
            selectButton.isClickable = selectableState
            CompoundButtonBindingAdapter.setChecked(selectButton, selected)
            ViewBindingAdapter.setVisibleOrGone(selectButton, selectableState)
            TextViewBindingAdapter.setText(serviceArea, serviceAreaText)
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // Setting progress first could cut it to the previous max.
            usagesProgress.max = usagesMax
            usagesProgress.progress = usagesCount
            usagesProgress.isEnabled = selectable
            ViewBindingAdapter.setVisibleOrGone(usagesProgress, multiUse)
            ViewBindingAdapter.setVisibleOrGone(usagesSpacer, showUsagesSpacer)
            TextViewBindingAdapter.setText(usages, usagesText)
            usages.isEnabled = selectable
            ViewBindingAdapter.setVisibleOrGone(usages, multiUse)
            ViewBindingAdapter.setVisibleOrGone(validityIcon, selectable)
            TextViewBindingAdapter.setText(validUntil, validUntilText)
            TextViewBindingAdapter.setText(validityStatus, validityStatusText)
            validityStatus.setTextColor(validityStatusColor)
        }
    }

    /**
     * The initial flags of -1 count as pending, as does any bit left by setModel or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags instead of adding to them. Bit 1 alone still passes the mask of 3, so the
     * next bind recomputes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Always returns false, so changes to observed fields never trigger a rebind here. Only
     * setModel and invalidateAll do.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Maps views that have ids but no bound values to slots 18 to 28, after the bound slots,
         * so mapBindings can place them in the array.
         */
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.cardRoot, 18)
            put(R.id.content, 19)
            put(R.id.selectAndValidity, 20)
            put(R.id.showMoreLess, 21)
            put(R.id.expandableSection, 22)
            put(R.id.separator, 23)
            put(R.id.dayTimesBullet, 24)
            put(R.id.passengerCountBullet, 25)
            put(R.id.serviceAreaBullet, 26)
            put(R.id.validUntilBullet, 27)
            put(R.id.additionalInfoBullet, 28)
        }
    }
}
