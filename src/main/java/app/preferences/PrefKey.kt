/*
 * Wraps the name string used as a preferences file key.
 */
package app.preferences

data class PrefKey(val name: String)
