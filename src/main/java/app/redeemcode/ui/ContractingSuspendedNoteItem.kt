package app.redeemcode.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.SingleTextDataBinding
import io.jallalio.neptune.R
import kl.a_2

/**
 * The Unit parameter only satisfies the data class rule of one constructor property, so all
 * instances are equal.
 */
data class ContractingSuspendedNoteItem(val letMeBeDataClass: Unit = Unit) : a_2<SingleTextDataBinding>() {

    /**
     * The layout id is the same for every instance.
     */
    override fun h(): Long {
        return R.layout.contracting_suspended_note_item.toLong()
    }

    override fun i(): Int {
        return R.layout.contracting_suspended_note_item
    }

    override fun m(viewBinding: SingleTextDataBinding, position: Int) {
    }

    override fun o(view: View): SingleTextDataBinding {
        return ViewDataBinding.h(R.layout.contracting_suspended_note_item, view, null) as SingleTextDataBinding
    }
}
