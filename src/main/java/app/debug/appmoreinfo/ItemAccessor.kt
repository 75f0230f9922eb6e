package app.debug.appmoreinfo

class ItemAccessor(private val items: List<Any?>) : (Int) -> Any? {
    // reads the item at the index but always returns null
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, though the value is discarded.
        items[index]
        return null
    }
}
