/*
 * Looks up the item at an index and returns whatever onItemClick yields for both.
 */
package app.debug.appmoreinfo

class IndexedItemSelector(
    private val items: List<Any?>,
    private val onItemClick: (Int, Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return onItemClick(index, item)
    }
}
