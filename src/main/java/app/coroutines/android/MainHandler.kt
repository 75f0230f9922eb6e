/*
 * Builds Handler instances for a Looper, preferring asynchronous ones, and eagerly creates a
 * dispatcher on the main looper. If creating it throws, the dispatcher is left null instead of
 * failing class initialization.
 */
package app.coroutines.android

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

const val ZERO = 0

@Volatile private var choreographer: Choreographer? = null

// Creates an asynchronous handler where the platform allows it
fun createHandler(looper: Looper): Handler {
    // On API 28 and later, the public createAsync factory is invoked through reflection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler

    return try {
        // Older releases try the three-argument constructor with async set to true.
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            .newInstance(looper, null, true)
    } catch (ignore: NoSuchMethodException) {
        // Without that constructor, falls back to an ordinary synchronous handler.
        Handler(looper)
    }
}

private val mainDispatcher: HandlerDispatcherBase? =
    runCatching { HandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
