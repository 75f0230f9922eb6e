/*
 * Observer for slot one of a four-way combine: passes the emitted value, then the current first,
 * second and third values, and sets the combiner output on result.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineQuadObservedFirst(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
    private val third: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        result.value = combiner.invoke(
            first,
            this.first.value,
            this.second.value,
            this.third.value
        )
    }
}
