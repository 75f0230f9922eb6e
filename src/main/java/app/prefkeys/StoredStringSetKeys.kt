package app.prefkeys

import app.preferences.PrefKey

/**
 * The user-preferences key of the debug menu's favourite plugins (their class names).
 */
object StoredStringSetKeys {
    val key = PrefKey("debugMenuFavourites")
}
