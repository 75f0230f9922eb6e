package app.map.items

/**
 * A map item with a stable id; stores keep one item per id.
 */
interface Identifiable {
    val id: String
}
