/*
 * A result with no payload: either Success or Error, nothing else.
 */
package app.tipping.payment

sealed class CalveVioOutcome {
    data object Success : CalveVioOutcome()
    data object Error : CalveVioOutcome()
}
