/*
 * Passes the incoming stream to its c method with RetryDelayMapper.instance, which builds a
 * five-second timer for each item.
 */
package app.init

import si0.g_2
import ui0.i_2

class RetryWhenMapper : i_2<g_2<*>, g_2<*>> {

    override fun apply(observable: g_2<*>): g_2<*> {
        return observable.c(RetryDelayMapper.instance)
    }

    companion object {
        @JvmField
        val instance = RetryWhenMapper()
    }
}
