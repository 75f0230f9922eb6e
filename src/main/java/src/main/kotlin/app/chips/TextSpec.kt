/*
 * Sealed text description with one case that holds fixed text.
 */
package app.chips

sealed class TextSpec {
    data class Fixed(val text: String) : TextSpec()
}
