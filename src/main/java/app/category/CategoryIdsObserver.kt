/*
 * Logs each new set of selected ids, then tells the inverse-binding listener that the bound value
 * changed.
 */
package app.category

import androidx.databinding.InverseBindingListener as Listener
import timber.log.Timber
class CategoryIdsObserver(val callback: Listener) : (Set<String>) -> Unit {

    override fun invoke(categoryIds: Set<String>) {
        Timber.d("Selected category id set changed to $categoryIds")
        callback.onChange()
    }
}
