/*
 * Binds one tipping option row to a TippingOptionViewData. setOption stores the option, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then writes the enabled and selected flags, label
 * and amount into the row layout, both texts and the radio button. No LiveData is observed, so the
 * row changes only when setOption or invalidateAll is called; invalidateAll sets bit 0x2, and both
 * bits fall in the 0x3 mask that guards every view write.
 */
package driver.tipping.binding

import app.ui.text.setMoneyText
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingOption
import app.money.formatMoney
import tipping.option.view.TippingOptionViewData

class TippingOptionItemBinding private constructor(
    component: DataBindingComponent?, view: View, views: Array<Any?>,
) : TippingOptionBinding(
    component,
    view,
    views[1] as TextView,
    views[2] as TextView,
    views[3] as RadioButton
) {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 4, null, null)
    )

    /**
     * Only bits 0x1 (option set) and 0x2 (full invalidation) are used. The -1 start is overwritten
     * by invalidateAll in init.
     */
    var mDirtyFlags = -1L
    /**
     * The root LinearLayout in slot 0 is kept here rather than in the superclass, so its enabled
     * and selected state is driven along with the child views.
     */
    val rootLayout = (views[0] as LinearLayout).also {
        it.tag = null
    }

    init {
        label.tag = null
        amount.tag = null
        radio.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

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
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so change notifications never dirty this binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean = when (localFieldId) { else -> false }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 15 is taken. Other ids return false, and a non-null value of another
        // type makes the cast throw.
        if (variableId != 15) {
            return false
        }
        setOption(variable as TippingOptionViewData?)
        return true
    }

    override fun setOption(option: TippingOptionViewData?) {
        this.option = option
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // With a null option every flag stays false and label and amount stay null, so the row is
        // shown disabled, unselected and without text.
        var tipOption: TippingOption? = null
        val option = option
        var option1Enable = false
        var option1Amount: Money? = null
        var option1Selected = false
        var label: String? = null

        if ((dirtyFlags and 0x3L) != 0L) {


            if (option != null) {
                // read option.option
                tipOption = option.option
                // read option.selected
                option1Selected = option.isSelected
                val context = root.context
                // Absolute tips show the formatted amount, relative tips the percentage
                label = when (val labelOption = option.option) {
                    is TippingOption.Absolute -> {
                        labelOption.amount.formatMoney(2)
                    }
                    is TippingOption.Relative -> {
                        // The percent fills the format argument of driverTippingDialog_rateButton,
                        // for example 15 for an option whose percent is 15.
                        context.getString(R.string.driverTippingDialog_rateButton, labelOption.percent)
                    }
                }
                // read option.enable
                option1Enable = option.isEnabled
            }


            if (tipOption != null) {
                // read option.option.amount
                option1Amount = tipOption.amount
            }
        }
        // The amount text always shows the option's amount, for relative options too, while the
        // label carries either the formatted amount or the percent string.
        if ((dirtyFlags and 0x3L) != 0L) {
            this.rootLayout.isEnabled = option1Enable
            this.rootLayout.isSelected = option1Selected
            this.label.isEnabled = option1Enable
            this.label.text = label
            this.amount.isEnabled = option1Enable
            setMoneyText(this.amount, option1Amount)
            // The radio mirrors the selected flag, so the checked state follows the data rather
            // than the radio's own toggling.
            this.radio.isChecked = option1Selected
            this.radio.isEnabled = option1Enable
        }
    }
}
