/*
 * Base class giving each item an id taken from its type.
 */
package app.map.items

abstract class Item<T : IdentifiableType>(val type: T) : Identifiable {

    /**
     * Items of the same type therefore share one id.
     */
    final override val id: String = type.id
}
