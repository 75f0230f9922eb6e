/*
 * Observer for slot one of a three-way combine: the emitted value precedes the current first and
 * second values, and the combiner output is set on result.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineTripleObservedFirst(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        result.value = combiner.invoke(
            first,
            this.first.value,
            this.second.value
        )
    }
}
