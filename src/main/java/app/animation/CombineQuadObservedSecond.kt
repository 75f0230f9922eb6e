/*
 * Observer for slot two of a four-way combine: the fields first, second and third fill slots one,
 * three and four around the emitted value, which shadows the field second.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineQuadObservedSecond(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val first: LiveData<Any?>,
    private val second: LiveData<Any?>,
    private val third: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(second: Any?) {
        result.value = combiner.invoke(
            first.value,
            second,
            this.second.value,
            this.third.value
        )
    }
}
