/*
 * Binds a RedeemCodeViewData to the redeem code views. setState and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock,
 * derives enabled state, text, color, title and visibility from the data, and writes them to the
 * views.
 */
package app.redeemcode

import app.ui.text.ViewBindingAdapter
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.animation.fromHtml
import app.animation.getColorOrFallback
import io.jallalio.neptune.R
import redeemcode.ui.RedeemCodeViewData
import androidx.databinding.adapters.TextViewBindingAdapter

class RedeemCodeViewBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    objs: Array<Any?>
) : RedeemCodeBindingBase(
    bindingComponent, view,
        objs[2] as ImageView,
        objs[1] as EditText,
        objs[0] as LinearLayout,
        objs[4] as TextView,
        objs[3] as ConstraintLayout,
        objs[5] as TextView,
        objs[8] as TextView,
) {
    /**
     * Bit 0x1 comes from setState and 0x2 from invalidateAll, and any bit in 0x3 makes
     * executeBindings update the views. It is only touched inside synchronized(this). The starting
     * -1 becomes 0x2 once init calls invalidateAll.
     */
    var dirtyFlags: Long = -1

    /**
     * Clears the tags of the mapped views, stores this binding on the root under R.id.dataBinding,
     * and marks everything dirty so the first binding pass runs.
     */
    init {
        this.imageView.tag = null
        this.editText.tag = null
        this.linearLayout.tag = null
        this.titleText.tag = null
        this.errorText.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * The ids in viewIndexMap land at indices 5 to 10 of the 11-slot array, while the primary
     * constructor casts indices 0 to 5 and 8.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap)
    )

    override fun setState(viewData: RedeemCodeViewData?) {
        this.viewData = viewData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(15)
        requestRebind()
    }

    override fun executeBindings() {

        // Snapshot and clear under the lock, so a setState arriving during this pass sets a fresh
        // bit and triggers another pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewData = viewData

        var viewCode = false
        var visibleIcon = false
        var isEnabled = false
        var codeText: String? = null
        var colorText: Int = 0
        var titleText: Spanned? = null

        if (dirtyFlags and 0x3L != 0L) {
            if (viewData != null) {

                val errorTexts = viewData.errorTexts
                isEnabled = viewData.isCodeEnabled
                // Example: code "AB12" with isCodeEnabled true gives true, while an empty code or
                // a disabled field gives false.
                viewCode = viewData.code.isNotEmpty() && viewData.isCodeEnabled
                visibleIcon = errorTexts != null

                // Errors win over the enabled state: when errorTexts is set, the critical color is
                // used even if the field is disabled.
                colorText = if(errorTexts != null) {
                    editText.context.getColorOrFallback(R.attr.colorCriticalDefault)
                } else if(viewData.isCodeEnabled) {
                    editText.context.getColorOrFallback(R.attr.colorContentDefault)
                } else {
                    editText.context.getColorOrFallback(R.attr.colorContentDisabled)
                }

                val context = this.root.context

                // Bold title followed by the description, parsed as HTML; null when there are no
                // errors, which clears the title text.
                titleText = errorTexts?.let{
                    "<b>${context.getString(it.titleResId)}</b> ${context.getString(it.descriptionResId)}".fromHtml()
                }

                codeText = viewData.code
            }
        }

        // With a null viewData the defaults above apply: icon and error text gone, field disabled,
        // text null, color 0.
        if (dirtyFlags and 0x3L != 0L) {

            val viewIcon = !viewCode

            val viewError = !visibleIcon

            // Evaluate Basic Data Bindings
            ViewBindingAdapter.setVisibleOrGone(imageView, !viewIcon)
            editText.isEnabled = isEnabled
            TextViewBindingAdapter.setText(editText, codeText)
            editText.setTextColor(colorText)
            TextViewBindingAdapter.setText(this.titleText, titleText)
            ViewBindingAdapter.setVisibleOrGone(errorText, !viewError)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Reports every field change as not affecting this binding.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val viewIndexMap = SparseIntArray().apply {
            put(R.id.redeemCodeTitle, 5)
            put(R.id.redeemCodeCard, 6)
            put(R.id.code_container, 7)
            put(R.id.tapOverlay, 8)
            put(R.id.redeemCodeErrorIcon, 9)
            put(R.id.redeemCodeErrorFirstLineSpace, 10)
        }
    }
}
