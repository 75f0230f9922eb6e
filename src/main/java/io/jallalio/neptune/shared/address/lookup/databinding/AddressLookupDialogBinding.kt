package io.jallalio.neptune.shared.address.lookup.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.core.design.components.view.NoContentDescription
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel
import lookup.binding.AddressLookupBindingImpl
import views.ToolbarBinding

/**
 * The binding of the address search dialog's layout (`address_lookup_dialog`): its app bar, the
 * search input with its clear icon, the result list and the error and no-results views.
 * [AddressLookupBindingImpl] binds them to the view model's state.
 */
abstract class AddressLookupDialogBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val addressInput: EditText,
    @JvmField val layout: ConstraintLayout,
    @JvmField val icon: ImageView,
    @JvmField val description: NoContentDescription,
    @JvmField val description1: NoContentDescription,
    @JvmField val searchResults: RecyclerView,
    @JvmField val constraintLayout: ConstraintLayout,
    @JvmField val toolbar: ToolbarBinding,
) : ViewDataBinding(bindingComponent, root, 2) {

    @JvmField
    protected var viewModel: AddressLookupViewModel? = null

    abstract fun setViewModel(viewModel: AddressLookupViewModel?)

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 16 is the view model variable's id (see setViewModel).
        if (variableId != 16) return false
        setViewModel(variable as AddressLookupViewModel?)
        return true
    }

    companion object {
        @JvmStatic
        fun bind(view: View): AddressLookupDialogBinding =
            AddressLookupBindingImpl(DataBindingUtil.getDefaultComponent(), view)
    }
}
