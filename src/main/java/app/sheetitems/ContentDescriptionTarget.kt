package app.sheetitems

/**
 * A trip sheet item whose drag handle describes what a tap on it does (expand or collapse the
 * sheet); the sheet passes the current description on every state change.
 */
interface ContentDescriptionTarget {
    fun updateContentDescription(contentDescription: String)
}
