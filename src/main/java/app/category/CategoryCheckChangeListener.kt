/*
 * Mirrors button check changes into a selector's set of selected ids, taking each id from the
 * button's tag, and reports the set to the selector's listener. When the selector is not
 * selectable, checking a button replaces the set, and a later pass unchecks all the other buttons.
 */
package app.category

import android.widget.CompoundButton
import app.animation.forEachChildRecursive
import io.jallalio.neptune.feature.trip.flow.feedback.view.categoryselector.CategorySelector

class CategoryCheckChangeListener(
    val selector: CategorySelector
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A button without a String tag fails at once with an exception.
        val id = (button.tag as? String) ?: throw IllegalStateException("Button's tag has to be a String")
        if (isChecked) {
            if (!selector.selectable) {
                selector.selectedIds.clear()
            }
            selector.selectedIds.add(id)
        } else {
            // Selectable or not, unchecking removes just this id.
            selector.selectedIds.remove(id)
        }
        selector.selectionChangedListener?.invoke(selector.selectedIds)

        // Posted so the unchecking runs after this callback; each of those unchecks comes back
        // here and removes only its own id.
        selector.binding.rootLayout.post { if (isChecked && !selector.selectable) setCheckedButtonsEnabled(id) }
    }

    private fun setCheckedButtonsEnabled(selectedId: String) {

        val selectedCategory = selectedId

        // Unchecks every other category button (each carries its category id as tag).
        selector.binding.rootLayout.forEachChildRecursive { button ->
            if (button is CompoundButton && button.tag != selectedCategory) button.isChecked = false
        }
    }
}
