/*
 * Forwards each reflective proxy call to the wrapped target on the calling thread and returns its
 * result. If the call throws, the exception is swallowed, its deepest cause may be logged, and the
 * caller gets null, or zero/false for primitive return types.
 */
package app.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class LoggingProxyHandler<T>(
    private val target: T,
) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, os: Array<out Any?>?): Any? {
        var result: Any? = null

        /**
         * Primitive return types need a non-null default, which is returned
         * when the call fails.
         */
        if (method.returnType.isPrimitive) {
            result = when (method.returnType) {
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

        val target = target
        try {
            // A null argument array means a no-argument method, so it is not spread.
            result = if (os != null) {
                method.invoke(target, *os)
            } else {
                method.invoke(target)
            }
        } catch (e: Exception) {
            // Log the root cause of exceptions thrown by the target
            val cause = if (e is InvocationTargetException && e.cause != null) {
                var tmpCause = e.cause
                // Walks to the innermost cause; stopping when a cause is its own cause avoids
                // looping forever on that self-reference.
                while (tmpCause?.cause != null && tmpCause.cause != tmpCause) {
                    tmpCause = tmpCause.cause
                }
                tmpCause
            } else {
                e
            }
            cause?.let { exception ->
                val logEntry = ea.b_2(null, exception)
                // The entry is sent only when this static value is set; otherwise the failure goes
                // unlogged.
                if (e9.a_2.a_3.a != null) {
                    da.e_2.a(e9.b_2.a().k(), da.a_2.ERROR, logEntry)
                }
            }
        }

        return result
    }
}
