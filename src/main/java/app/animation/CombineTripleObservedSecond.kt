/*
 * Observer for slot two of a three-way combine: the fields first and second fill slots one and
 * three around the emitted value, which shadows the field second.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineTripleObservedSecond(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(second: Any?) {
        result.value = combiner.invoke(
            this.first.value,
            second,
            this.second.value
        )
    }
}
