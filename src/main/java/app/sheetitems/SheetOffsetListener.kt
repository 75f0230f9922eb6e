package app.sheetitems

/**
 * A trip sheet item that follows how far the sheet is opened (0 collapsed, 1 expanded).
 */
interface SheetOffsetListener {
    fun onSheetOffsetChanged(offset: Float)
}
