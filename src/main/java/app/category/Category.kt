/*
 * Immutable value with an id, a name and an optional label defaulting to null.
 */
package app.category

data class Category(
    val id: String,
    val name: String,
    val label: String? = null
)
