package auth

/**
 * Marks the activities of the sign-in flow. Their nav host reports destination changes, so the
 * force-update check follows those instead of running on resume.
 */
interface AuthScreen
