/*
 * Observer for slot three of a four-way combine: the fields first, second and third fill slots
 * one, two and four around the emitted value, which shadows the field third.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineQuadObservedThird(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
    private val third: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(third: Any?) {
        result.value = combiner.invoke(
            first.value,
            second.value,
            third,
            this.third.value
        )
    }
}
