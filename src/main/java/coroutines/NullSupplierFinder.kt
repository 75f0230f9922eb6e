/*
 * Accumulator for CoroutineContext.fold: becomes true, and stays true, once any element is a
 * NullSupplier.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

internal object NullSupplierFinder : (Boolean, CoroutineContext.Element) -> Boolean {
    override fun invoke(
        acc: Boolean,
        element: CoroutineContext.Element
    ): Boolean = acc || element is NullSupplier
}
