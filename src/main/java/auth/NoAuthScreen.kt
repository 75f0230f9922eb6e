package auth

/**
 * Marks the activities that run without a signed-in session and never show the force-update
 * screen on resume (the splash, the force-update and the connection-error screens).
 */
interface NoAuthScreen
