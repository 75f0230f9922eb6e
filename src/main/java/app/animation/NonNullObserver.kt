/*
 * LiveData observer that forwards only non-null values to the callback and ignores null emissions.
 */
package app.animation

import androidx.lifecycle.Observer

class NonNullObserver<T: Any>(
    private val observer: (T) -> Unit,
) : Observer<T?> {

    override fun onChanged(value: T?) {
        if (value != null) {
            observer(value)
        }
    }
}
