/*
 * A coroutine context element keyed by its companion, so a context holds at most one, carrying a
 * fraction.
 */
package app.layout.alignment

import kotlin.coroutines.CoroutineContext

interface WeightedElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = WeightedElement

    val fraction: Float

    companion object Key : CoroutineContext.Key<WeightedElement>
}
