package app.proxy

import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runs one proxied call on the handler's thread and stores its return value in result for the
 * caller.
 */
class MainThreadInvocation(
    private val result: Ref.ObjectRef<Any?>,
    private val owner: MainThreadProxyHandler<*>,
    private val method: Method,
    private val args: Array<out Any?>?,
    private val returnsVoid: Boolean,
    private val latch: CountDownLatch,
) : Runnable {
    override fun run() {
        val targetResult = result
        val proxyHandler = owner
        val targetMethod = method
        val countDownLatch = latch
        val targetObject = proxyHandler.target
        val targetArgs = args
        try {
            targetResult.element = if (targetArgs != null) {
                targetMethod.invoke(targetObject, *targetArgs)
            } else {
                targetMethod.invoke(targetObject)
            }
        } catch (e: Exception) {
            // The result is left unset when the target call fails.
        } finally {
            // Only non-void callers wait on the latch. It is counted down even if invoke throws,
            // so the caller does not wait the full timeout.
            if (!returnsVoid)
                countDownLatch.countDown()
        }
    }
}
