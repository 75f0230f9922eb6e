/*
 * Observer for the second of two combined inputs: source's current value comes first, the emitted
 * value second, and the output is set on result.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineDualObservedLast(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val source: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(last: Any?) {
        result.value = combiner.invoke(source.value, last)
    }
}
