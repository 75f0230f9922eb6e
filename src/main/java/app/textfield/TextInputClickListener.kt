/*
 * Handles clicks for three unrelated actions, chosen by an integer kind. The untyped target is
 * cast to the type that kind expects, so a mismatch throws ClassCastException.
 */
package app.textfield

import address.list.SearchAddressReplacementItem
import android.view.View
import io.jallalio.neptune.core.design.components.textfield.TextInput
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Shared click handler; [kind] selects which action is run on [target].
 */
class TextInputClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val input = (target as TextInput).binding.inputEdit
                // The first click focuses the field, and a click while it is focused clears the
                // text.
                if (input.isFocused) {
                    input.setText(null)
                } else {
                    input.requestFocus()
                }
            }
            // Any kind other than 0 or 1 goes to the search address item's click callback.
            1 -> NavHostFragment.findNavController(target as BrivaTorFragment).navigateUp()
            else ->
                (target as SearchAddressReplacementItem).run {
                    onSearchAddressReplacementClicked.invoke(viewData)
                }
        }
    }
}
