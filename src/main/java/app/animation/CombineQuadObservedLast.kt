/*
 * Observer for slot four of a four-way combine: the current first, second and third values precede
 * the emitted value, and the combiner output is set on result.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineQuadObservedLast(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
    private val third: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(last: Any?) {
        result.value = combiner.invoke(
            first.value,
            second.value,
            third.value,
            last
        )
    }
}
