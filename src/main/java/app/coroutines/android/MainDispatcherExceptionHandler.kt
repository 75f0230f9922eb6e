package app.coroutines.android

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Below API 28, forwards exceptions to the thread's uncaught-exception pre-handler,
 * which is looked up once through reflection and cached.
 */
class ExceptionPreHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds `this` until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    /**
     * Threads racing here may each run the lookup; all store the same result, so this costs extra
     * reflection but gives no wrong answer.
     */
    private val preHandler: Method?
        get() {
            val current = _preHandler
            if (current !== this) return current as Method?
            val method = try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
            } catch (e: Throwable) {
                null
            }
            _preHandler = method
            return method
        }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // From API 28 on, nothing is forwarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return
        val preHandler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
        preHandler?.uncaughtException(Thread.currentThread(), exception)
    }
}
