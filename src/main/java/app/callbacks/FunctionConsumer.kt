package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

// Adapts a Kotlin function to the consumer interface.
class FunctionConsumer<T : Any>(val action: (T) -> Unit) : Consumer<T> {
    /**
     * Forwards each value unchanged to action; T is bounded by Any, so it is never null.
     */
    override fun accept(it: T) {
        action(it)
    }
}
