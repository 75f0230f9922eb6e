/*
 * Wraps a session id string in its own type, compared by value.
 */
package app.session3

internal data class AppSessionId(
    val value: String,
) {
    override fun toString(): String {
        return "AppSessionId(value=$value)"
    }
}
