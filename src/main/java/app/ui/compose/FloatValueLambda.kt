package app.ui.compose

import t7.c_2
import t7.i_2

class FloatValueLambda(source: c_2) : () -> Float {
    val source: i_2 = source

    /**
     * Reads the source on every call, so the returned lambda always tracks the latest value. A
     * value that is not a Number throws ClassCastException.
     */
    override fun invoke(): Float = (source.value as Number).toFloat()
}
