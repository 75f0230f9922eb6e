/*
 * Hands its single result to a value observer: completion calls onNext, and cancellation or
 * failure calls onError. Whatever the observer doesn't handle or throws goes to the context's
 * exception handler, and an observer failure during onError is attached as suppressed.
 */
package coroutine.bridge

import errors.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import reactive.single.CoroutineSingle

@OptIn(InternalCoroutinesApi::class)
internal class ObserverCoroutine<T>
    (parentContext: CoroutineContext, private val observer: CoroutineSingle.ValueObserver<T>) :
    AbstractCoroutine<T>(parentContext, false, true) {
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        try {
            if (observer.onError(cause))
                return
        } catch (e: Throwable) {
            // Exception originated from the observer
            cause.addSuppressed(e)
        }
        handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: T) {
        try {
            observer.onNext(value)
        } catch (e: Throwable) {
            handleCoroutineException(context, e)
        }
    }
}
