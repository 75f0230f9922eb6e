package app.map.items

/**
 * One change to the items a map shows: draw or redraw an item, remove the item with a tag, or
 * remove every item of its kind.
 */
sealed class ItemOperation {
    data class Update(val item: Identifiable) : ItemOperation() {
        val mapTag: String get() = item.id
    }

    data class Remove(val mapTag: String) : ItemOperation()

    data object RemoveAll : ItemOperation()
}
