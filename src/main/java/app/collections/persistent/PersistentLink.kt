/*
 * Stores an element's neighbours; the no-argument form marks both absent.
 */
package app.collections.persistent

import core.di.ArrayDequeFactory

internal class PersistentLink(val previous: Any?, val next: Any?) {
    constructor() : this(ArrayDequeFactory, ArrayDequeFactory)
}
