package app.flow2

import cj0.d_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import si0.k_2
import uj0.b_2
import coroutine.bridge.e_2
import kotlin.coroutines.EmptyCoroutineContext

object FlowUtils {
    fun <T> toSharedFlow(source: k_2<T>): b_2<T> {
        // BufferOverflow.SUSPEND makes a full buffer suspend the sender instead of dropping
        // values.
        val producer = e_2(source, null)
        // -2 is the buffered channel capacity
        return b_2(producer, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
    }

    fun <T> toStateFlow(flow: Flow<T>): d_2<T> {
        val producer = yj0.d_2(EmptyCoroutineContext, flow)
        return d_2(producer)
    }
}
