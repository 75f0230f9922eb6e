package zentevan

/**
 * Runs the ZenteVan (trip sheet) machinery for a signed-in session: started with the session,
 * stopped when it ends, resumed when the app comes back to the foreground.
 */
interface ZenteVanLifecycleManager {
    fun start()
    fun stop()
    fun resume()
}
