/*
 * Fills one drop-off offer row from a PickupEstimate. The price goes onto the check box, the
 * formatted delivery window onto the label and the pickup estimate onto the hint, each with its
 * content description, and the enabled and selected flags are copied onto the row. setViewModel
 * marks dirty bit 1 and invalidateAll marks bit 2; each then asks for a rebind. executeBindings
 * takes and clears those bits under the object lock and writes to the views only when one of them
 * was set.
 */
package ralvito.binding

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBinder
import app.booking.state.PickupEstimate
import android.os.Build
import app.datetime.formatZonedTime
import app.locale.LocaleUtils
import app.money.formatMoney
import app.ui.text.ViewBindingAdapter
import io.jallalio.neptune.R

class OfferDropOffItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : OfferStateBinding(
    bindingComponent,
    view,
    os[0] as LinearLayout,
    os[1] as LinearLayout,
    os[5] as View,
    os[4] as CheckedTextView,
    os[3] as TextView,
    os[2] as TextView
) {
    /**
     * Bit 1 means a new view model and bit 2 means a full rebind. The value starts with all bits
     * set, and init's invalidateAll replaces it with 2 before any binding runs.
     */
    var mDirtyFlags = -1L

    init {
        header.setTag(null)
        content.setTag(null)
        separator.setTag(null)
        checkBox.setTag(null)
        label.setTag(null)
        hint.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null))

    @Override
    override fun executeBindings() {
        // Reading and resetting the flags in one locked step means a setViewModel that runs during
        // this pass leaves its bit for the next pass rather than losing it.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = viewModel
        // Mask 3 keeps bits 1 and 2. After invalidateAll and then setViewModel the flags are 3, so
        // the views are refreshed; with neither bit set nothing is written.
        val changed = dirtyFlags and 3L
        var enabled = false
        var selected = false
        var pickupEstimation: String? = null
        var pickupDescription: String? = null
        var estimation: String? = null
        var price: String? = null
        var estimationDescription: String? = null
        var hideSeparator = false
        if (changed != 0L) {
            var separatorVisible = false
            // With a null item every value keeps its default: texts are null, enabled and selected
            // are false, and the separator is hidden.
            if (item != null) {
                val context: Context = root.context
                pickupEstimation = item.getPickupEstimation(context)
                enabled = item.isEnabled
                pickupDescription = item.getContentDescription(context)
                selected = item.isSelected
                // The delivery window's start and end, formatted in the context's locale, fill the
                // two format arguments of the visible estimation string; the second array carries
                // the same pair for the spoken description.
                val object1 = arrayOf<Any?>(
                    item.deliveryTimeRange.start.formatZonedTime(context, LocaleUtils.getLocale(context)),
                    item.deliveryTimeRange.end.formatZonedTime(context, LocaleUtils.getLocale(context))
                )
                estimation = context.getString(R.string.ralviTo_dropOff_estimation, *object1)
                price = item.offer.signedPrice.price.formatMoney(2)
                val object2 = arrayOf<Any?>(
                    item.deliveryTimeRange.start.formatZonedTime(context, LocaleUtils.getLocale(context)),
                    item.deliveryTimeRange.end.formatZonedTime(context, LocaleUtils.getLocale(context))
                )
                estimationDescription = context.getString(
                    R.string.ralviTo_dropOff_estimation_contentDescription,
                    *object2
                )
                separatorVisible = item.isSeparatorVisible
            }
            hideSeparator = !separatorVisible
        }
        if (changed != 0L) {
            content.setEnabled(enabled)
            content.setSelected(selected)
            ViewBindingAdapter.setInvisible(separator, hideSeparator)
            TextBinder.setText(checkBox, price)
            checkBox.setChecked(selected)
            checkBox.setEnabled(enabled)
            label.setEnabled(enabled)
            TextBinder.setText(label, estimation)
            hint.setEnabled(enabled)
            TextBinder.setText(hint, pickupEstimation)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                label.setContentDescription(estimationDescription)
                hint.setContentDescription(pickupDescription)
            }
        }
    }

    @Override
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    @Override
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    @Override
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never dirties this binding.
        return false
    }

    @Override
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 15, the same id sent to notifyPropertyChanged, is accepted; any other
        // id is reported as not handled.
        if (variableId != 15) {
            return false
        }
        setViewModel(variable as PickupEstimate?)
        return true
    }

    public override fun setViewModel(viewModel: PickupEstimate?) {
        this.viewModel = viewModel
        synchronized(this) {
            // ORing in bit 1 keeps a pending full rebind (bit 2).
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }
}
