package app.customer

import io.reactivex.rxjava3.functions.Consumer

/**
 * Only logs; the received value is ignored and no state changes.
 */
object LogCacheLoad : Consumer<ti0.c_2> {
    override fun accept(t: ti0.c_2) {
        ol0.a_2.a.n("Loading customer profile data from local cache")
    }
}
