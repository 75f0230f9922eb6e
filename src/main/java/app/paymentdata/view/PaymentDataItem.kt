/*
 * Sealed base for the add rows. Subclasses supply only an enabled flag and a title string; the
 * base fixes the layout, the id and the binding.
 */
package app.paymentdata.view

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding2.IconNameBindingBase
import io.jallalio.neptune.R
import com.xwray.groupie.viewbinding.BindableItem

sealed class PaymentDataItem(
    private val isEnabled: Boolean,
    private val titleResId: Int
) : BindableItem<ViewBinding>() {

    final override fun getLayout() = R.layout.add_payment_data_item

    /**
     * The title resource id doubles as the item id, so each subclass with its own title gets a
     * stable, distinct id.
     */
    final override fun getItemId(): Long = titleResId.toLong()

    final override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding as IconNameBindingBase).apply {
            // Root, icon and name share one flag, so the whole row looks and acts disabled
            // together.
            root.isEnabled = isEnabled
            icon.isEnabled = isEnabled
            name.isEnabled = isEnabled
            name.setText(titleResId)
            executePendingBindings()
        }
    }

    final override fun initializeViewBinding(view: View) = IconNameBindingBase.bind(view)
}
