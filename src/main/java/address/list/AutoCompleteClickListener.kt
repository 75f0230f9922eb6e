package address.list

import android.view.View

/**
 * Receives the autocomplete click and passes it along
 */
class AutoCompleteClickListener(private val item: AutoCompletePredictionItem) : View.OnClickListener {
    /**
     * Ignores which view was clicked and always reports the item's own view data.
     */
    override fun onClick(v: View?) {
        item.onAutoCompleteClicked(item.viewData)
    }
}
