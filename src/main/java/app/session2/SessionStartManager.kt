package app.session2

/**
 * SessionActivityCallbacks checks isSessionStarted on every activity creation to decide whether to
 * restart.
 */
interface SessionStartManager {

    /**
     * Start the application.
     */
    fun startSession()

    /**
     * Check if the application is started.
     */
    fun isSessionStarted(): Boolean
}
