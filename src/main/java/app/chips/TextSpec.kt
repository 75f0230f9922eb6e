/*
 * Describes subtitle text. chipGroup shows only the FixedText string.
 */
package app.chips

sealed interface TextSpec {

    data class FixedText(
        val text: String
    ): TextSpec
}
