/*
 * Declares two constants, Content and DigitBoxText, with no data or behavior.
 */
package app.auth.phoneverification

enum class DigitBoxPart {
    Content,
    DigitBoxText
}
