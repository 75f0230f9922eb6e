package app.map.items

/**
 * The kind of an [Item]; its id becomes the id of every item of that kind.
 */
interface IdentifiableType {
    val id: String
}
