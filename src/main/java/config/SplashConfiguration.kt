package config

/**
 * How long the splash screen shows at least before it navigates on.
 */
class SplashConfiguration(val delayMillis: Long)
