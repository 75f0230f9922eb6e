/*
 * LiveData observer that forwards each value to a wrapped function, compares equal to any
 * function-adapter observer wrapping an equal function, and hashes like that function.
 */
package app.animation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<A>(@JvmField val function: (A) -> Unit) : Observer<A>, FunctionAdapter {
    override fun onChanged(value: A) = function(value)

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is Observer<*> && other is FunctionAdapter) {
            result = function == other.getFunctionDelegate()
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
