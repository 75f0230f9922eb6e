package app.util.event

/**
 * processed is part of equals, so a consumed event differs from a fresh one.
 */
data class Event<T>(val content: T, var processed: Boolean = false) {

    // Runs the action with the content only the first time it is called.
    fun consume(
        action: (T) -> Unit
    ) {
        if (!processed) {
            processed = true
            action(content)
        }
    }
}
