/*
 * Returns the captured state's value as a Float, read again on every call.
 */
package addressselection

import t7.c_2
import t7.i_2

class FloatValueLambda(
    valueState: c_2
) : () -> Float {
    val valueState: i_2 = valueState

    override fun invoke(): Float {
        return valueState.value.toFloat()
    }
}
