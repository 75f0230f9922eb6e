/*
 * Binds a replacement-address row like the other search rows: viewState is set, invalidateAll
 * marks the binding dirty and requests a rebind, then executeBindings writes the primary and
 * secondary text. Data binding variables are not used: setVariable refuses every id, so the row is
 * filled only through viewState.
 */
package lookup

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import address.list.SearchAddressReplacementViewData
import io.jallalio.neptune.R

/**
 * The binding of a result row of the address search (`search_address_replacement_item`): the row shows its view
 * state's primary and secondary text (the latter only when there is one).
 */
class SearchAddressReplacementItemBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    val rootLayout: View = root.findViewById(R.id.rootLayout)
    private val primaryText: TextView = root.findViewById(R.id.primaryText)
    private val secondaryText: TextView = root.findViewById(R.id.secondaryText)
    /**
     * hasPendingBindings reports this flag, which executeBindings clears before writing.
     */
    private var dirty = true

    var viewState: SearchAddressReplacementViewData? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun executeBindings() {
        dirty = false
        primaryText.text = viewState?.primaryText
        secondaryText.text = viewState?.secondaryText
        // For example, a secondary text of "" leaves the line visible but empty; only null hides
        // it.
        secondaryText.isVisible = viewState?.secondaryText != null
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): SearchAddressReplacementItemBinding = SearchAddressReplacementItemBinding(view)
    }
}
