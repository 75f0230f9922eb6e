package lifecycle

/**
 * Starts the app-wide modules once, from Application.onCreate.
 */
interface AppLifecycleManager {

    fun onAppCreate()
}
