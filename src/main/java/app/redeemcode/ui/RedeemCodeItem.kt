package app.redeemcode.ui

import android.view.View
import app.databinding.RedeemCodeRootBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView
import com.xwray.groupie.viewbinding.BindableItem as BindingItem
import com.xwray.groupie.viewbinding.GroupieViewHolder as BindingViewHolder

data class RedeemCodeItem(
    val viewData: RedeemCodeViewData,
    val onCodeFocusChanged: (Boolean) -> Unit,
    val onCodeChanged: (String) -> Unit,
    val onSubmitCode: () -> Unit,
    val onClearCode: () -> Unit,
) : BindingItem<RedeemCodeRootBinding>() {

    override fun getLayout(): Int = R.layout.redeem_code_item

    /**
     * Every RedeemCodeItem reports the layout id as its item id, so all instances share one stable
     * id.
     */
    override fun getItemId(): Long = R.layout.redeem_code_item.toLong()

    private var boundView: RedeemCodeView? = null

    // Set when focus was requested before a view was bound; applied on the next bind.
    private var focusPending: Boolean = false

    /**
     * Drop the reference before the holder is reused, so requestFocus defers instead of tapping a
     * view now showing another item.
     */
    override fun unbind(viewHolder: BindingViewHolder<RedeemCodeRootBinding>) {
        boundView = null
        super.unbind(viewHolder)
    }

    override fun initializeViewBinding(view: View): RedeemCodeRootBinding {
        val bindingView = (view as RedeemCodeView)
        return RedeemCodeRootBinding(bindingView, bindingView)
    }

    override fun bind(viewBinding: RedeemCodeRootBinding, position: Int) {
        with(viewBinding) {
            // The code is put into the field after the layout pass that binds it: a code that the
            // field's filters change is reported back and rebuilds the list, which the list refuses
            // during its layout.
            secondaryRedeemCodeView.post { secondaryRedeemCodeView.viewData = viewData.redeemCodeViewData }
            secondaryRedeemCodeView.onCodeFocusChanged = onCodeFocusChanged
            secondaryRedeemCodeView.onCodeChanged = onCodeChanged
            secondaryRedeemCodeView.onSubmitCode = onSubmitCode
            secondaryRedeemCodeView.onClearCode = onClearCode

            boundView = secondaryRedeemCodeView

            // Pending focus is applied once, after the callbacks are wired, so the tap reaches
            // this item's handlers, and after the layout pass that binds it: the focus change
            // rebuilds the list, which the list refuses during its layout.
            if (focusPending) {
                focusPending = false
                secondaryRedeemCodeView.post(secondaryRedeemCodeView::clickTapOverlay)
            }
        }
    }

    /**
     * Focuses the bound view through its tap overlay, or defers until the next bind.
     */
    fun requestFocus() {
        // Local copy of the mutable property so the null check smart-casts.
        val boundView = boundView
        if (boundView != null) {
            boundView.clickTapOverlay()
        } else {
            focusPending = true
        }
    }
}
