/*
 * Observer for the first of two combined inputs: pairs each emitted value with source's current
 * value and sets the combiner output on result.
 */
package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CombineDualObservedFirst(
    private val result: MutableLiveData<Any?>,
    private val combiner: (Any?, Any?) -> Any?,
    private val source: LiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(first: Any?) {
        result.value = combiner.invoke(first, source.value)
    }
}
