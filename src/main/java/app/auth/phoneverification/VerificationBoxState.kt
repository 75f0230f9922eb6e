/*
 * Three visual states; each one selects a color set in the color scheme.
 */
package app.auth.phoneverification

enum class VerificationBoxState {
    Default,
    Success,
    Error
}
