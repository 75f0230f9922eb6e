/*
 * Holds a user property as a name and value, both non-null strings.
 */
package app.analytics2

data class FirebaseUserProperty(
    val name: String,
    val value: String
)
