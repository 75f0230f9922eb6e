package app.flow2

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable

object FlowUtils {
    // A callback flow with a buffered channel whose full buffer suspends the sender instead of
    // dropping values.
    fun <T : Any> toSharedFlow(source: Observable<T>): Flow<T> = source.asFlow()

    fun <T : Any> toStateFlow(flow: Flow<T>): Observable<T> = flow.asObservable()
}
