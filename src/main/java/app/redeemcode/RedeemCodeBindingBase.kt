package app.redeemcode

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import redeemcode.ui.RedeemCodeViewData

/**
 * Data binding of `res/layout/redeem_code_view.xml` (used by [RedeemCodeViewBinding] and
 * `RedeemCodeView`): the clear button, the code input, the error row with its text, the title and
 * the tap overlay that covers the empty, unfocused input.
 */
abstract class RedeemCodeBindingBase(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val imageView: ImageView,
    @JvmField val editText: EditText,
    @JvmField val linearLayout: LinearLayout,
    @JvmField val titleText: TextView,
    @JvmField val errorText: ConstraintLayout,
    @JvmField val redeemCodeTitle: TextView,
    @JvmField val tapOverlay: TextView,
) : ViewDataBinding(bindingComponent, root, 0) {

    @JvmField var viewData: RedeemCodeViewData? = null

    abstract fun setState(viewData: RedeemCodeViewData?)

    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}
