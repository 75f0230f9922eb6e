/*
 * Shows a fixed note row in a Groupie list with nothing bound per item; the stable id is the
 * layout resource id, and because its one property is Unit, every instance equals every other, so
 * list diffing sees it as unchanged.
 */
package app.redeemcode.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SingleTextDataBinding
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

data class ContractingSuspendedNoteItem(val letMeBeDataClass: Unit = Unit) : BindableItem<SingleTextDataBinding>() {

    override fun getItemId(): Long {
        return R.layout.contracting_suspended_note_item.toLong()
    }

    override fun getLayout(): Int {
        return R.layout.contracting_suspended_note_item
    }

    override fun bind(viewBinding: SingleTextDataBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): SingleTextDataBinding {
        return DataBindingUtil.bind<SingleTextDataBinding>(view)!!
    }
}
