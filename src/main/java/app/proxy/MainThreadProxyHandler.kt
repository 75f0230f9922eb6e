package app.proxy

import android.os.Handler
import app.threading.a_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Invocation handler that runs calls to the target on the handler holder's thread.
 *
 * Calls made from another thread are posted to that thread. For non-void methods the caller
 * waits up to [timeoutSeconds] for the result; primitive return types fall back to a default
 * value (false, 0) when no result arrives in time.
 */
class MainThreadProxyHandler<T>(
    val target: T,
    private val handlerHolder: a_2,
) : InvocationHandler {

    /**
     * The longest time a calling thread blocks for a posted non-void call.
     */
    private val timeoutSeconds = 5L

    override fun invoke(proxy: Any, method: Method, os: Array<out Any?>?): Any? {
        Logging.logger.b()

        /**
         * The result may be set from the handler's thread.
         */
        val result = Ref.ObjectRef<Any?>()

        /**
         * Void methods are posted without waiting for them to finish.
         */
        val returnsVoid = method.returnType == Void.TYPE

        /**
         * Primitive return types need a non-null default, which is returned
         * when no result arrives in time.
         */
        if (method.returnType.isPrimitive) {
            result.element = when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Char::class.javaPrimitiveType -> 0.toChar()
                Long::class.javaPrimitiveType -> 0L
                Double::class.javaPrimitiveType -> 0.0
                Float::class.javaPrimitiveType -> 0f
                Short::class.javaPrimitiveType -> 0.toShort()
                Byte::class.javaPrimitiveType -> 0.toByte()
                else -> 0
            }
        }

        /**
         * Calls from another thread are forwarded to the handler's thread.
         */
        if (Thread.currentThread() != (handlerHolder.a.a as Handler).looper.thread) {
            val latch = CountDownLatch(1)

            handlerHolder.a(MainThreadInvocation(result, this, method, os, returnsVoid, latch))

            if (!returnsVoid) {
                // On timeout, await returns and the caller gets the current element: the primitive
                // default, or null for object types. The posted call may still run later.
                latch.await(timeoutSeconds, TimeUnit.SECONDS)
            }
        } else {
            result.element = if (os != null) {
                method.invoke(target, *os)
            } else {
                method.invoke(target)
            }
        }

        if (Logging.logger.b.get() != 0) {
            Logging.logger.a()
        }

        return result.element
    }
}
