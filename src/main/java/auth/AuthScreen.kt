package auth

/**
 * Marks the activities of the sign-in flow: a lost user is not sent back to the splash from them.
 */
interface AuthScreen
