package io.jallalio.neptune.shared.address.lookup.databinding

import android.view.View
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel
import views.ToolbarBinding

/**
 * The binding of the address search dialog's layout (`address_lookup_dialog`): its app bar, the
 * search input and the result list. The dialog hands it its view model and lifecycle owner; the
 * layout binds no expressions to them.
 */
class AddressLookupDialogBinding private constructor(
    private val rootView: View,
    val appBar: ToolbarBinding,
    val addressInput: EditText,
    val searchResults: RecyclerView,
) : ViewBinding {

    var viewModel: AddressLookupViewModel? = null

    var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AddressLookupDialogBinding = AddressLookupDialogBinding(
            view,
            ToolbarBinding.bind(view.findViewById(R.id.appBar)),
            view.findViewById(R.id.addressInput),
            view.findViewById(R.id.searchResults),
        )
    }
}
