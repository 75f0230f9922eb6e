/*
 * Context element found under its Key object; handleException receives a throwable with its
 * context.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

interface ExceptionHandlerElement : CoroutineContext.Element {
    object Key : CoroutineContext.Key<ExceptionHandlerElement>
    fun handleException(context: CoroutineContext, exception: Throwable)
}
