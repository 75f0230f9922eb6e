package validation

/**
 * Argument checks of the marketing SDK's classes: a null value fails
 * at once with the caller's message.
 */
object Assert {
    @JvmStatic
    fun notNull(value: Any?, message: String) {
        if (value == null) throw IllegalArgumentException(message)
    }
}
