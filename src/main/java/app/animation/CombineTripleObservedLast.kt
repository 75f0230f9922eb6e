/*
 * Observer for slot three of a three-way combine: current first and second values precede the
 * emitted value before the combiner output is set on result.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineTripleObservedLast(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(last: Any?) {
        result.value = combiner.invoke(
            first.value,
            second.value,
            last
        )
    }
}
