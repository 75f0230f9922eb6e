package app.callbacks

import ui0.e_2

// Adapts a Kotlin function to the consumer interface.
class FunctionConsumer<in T : Any>(val action: (T) -> Unit) : e_2<T> {
    /**
     * Forwards each value unchanged to action; T is bounded by Any, so it is never null.
     */
    override fun accept(it: T) {
        action(it)
    }
}
