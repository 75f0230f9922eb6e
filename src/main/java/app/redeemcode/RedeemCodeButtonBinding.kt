/*
 * A hand-written view binding that holds three inputs (button text, click listener and state).
 * Each setter marks the binding dirty and requests a rebind, and executeBindings then pushes all
 * three onto the views in one pass. Construction maps the layout's views by id through
 * viewsWithIds, tags the root with this binding and schedules a first full bind.
 */
package app.redeemcode

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.redeem.RedeemButtonState
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton

/**
 * Data binding of `res/layout/redeem_button.xml` (its callers: the coupon
 * overview's binding sets the text, click listener and [RedeemButtonState]; the fragments pad the
 * button and hide the separator while the keyboard shows). The bar shows unless the state is
 * gone; the button takes taps only when ready and shows its loader while redeeming.
 */
class RedeemCodeButtonBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Indexes 1 and 2 are the slots that viewsWithIds assigns to these ids in the three-slot array
     * that mapBindings fills.
     */
    @JvmField val redeemButton: PrimaryButton = bindings[1] as PrimaryButton
    @JvmField val redeemButtonSeparator: View = bindings[2] as View

    private var buttonText: String? = null
    private var clickListener: View.OnClickListener? = null
    private var state: RedeemButtonState? = null
    /**
     * Starts with every bit set, so hasPendingBindings is true even before init calls
     * invalidateAll.
     */
    private var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds))

    init {
        root.tag = null
        root.setTag(R.id.dataBinding, this)
        // Schedules a bind even if no setter is ever called. With a null state, that bind hides
        // the bar.
        invalidateAll()
    }

    fun setButtonText(buttonText: String?) {
        this.buttonText = buttonText
        markDirty()
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        markDirty()
    }

    fun setState(state: RedeemButtonState?) {
        this.state = state
        markDirty()
    }

    private fun markDirty() {
        // Every setter sets the same bit, so any change rebinds all three inputs together.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are cleared before the fields are read. A setter that runs during the bind
        // marks the binding dirty again and triggers another rebind, so its change is not lost.
        synchronized(this) { dirtyFlags = 0 }
        val state = state
        // A null state counts as not visible, not enabled and not redeeming.
        root.visibility = if (state?.isVisible() == true) View.VISIBLE else View.GONE
        // A null text leaves the button's previous text in place rather than clearing it.
        buttonText?.let { redeemButton.setText(it) }
        redeemButton.setOnClickListener(clickListener)
        redeemButton.isEnabled = state?.isEnabled() == true
        redeemButton.setLoading(state?.isRedeeming() == true)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val viewsWithIds = SparseIntArray().apply {
            put(R.id.redeemButton, 1)
            put(R.id.redeemButtonSeparator, 2)
        }
    }
}
