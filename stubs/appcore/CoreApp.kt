// Stand-in for the crash reporter's app core (a crash-reporting service's client, not served): the
// application's app, which holds its context and hands out its components (the crash reporter).
package appcore

import android.app.ActivityThread
import android.content.Context
import crashreport.CrashReporter

class CoreApp private constructor(val context: Context) {

    private val components: Map<Class<*>, Any> = mapOf(CrashReporter::class.java to CrashReporter(this))

    /** The component of [type], or null when the app has none. */
    fun <T> get(type: Class<T>): T? = components[type]?.let(type::cast)

    /** Fails once another application (a new process) has taken this app's place. */
    fun ensureActive() = check(instance === this) { "CoreApp of $context is no longer active" }

    companion object {
        private var instance: CoreApp? = null

        /**
         * The current application's app, made when it is first asked for. Robolectric runs each
         * test's application in the same class loader, so a new application gets a new app, as a
         * new process would.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): CoreApp {
            val application = checkNotNull(ActivityThread.currentApplication()) { "No application in this process" }
            return instance?.takeIf { it.context === application } ?: CoreApp(application).also { instance = it }
        }
    }
}
