/*
 * Wraps a clock provider; the selection flow reads its clock for expiry checks.
 */
package app.payment4

import util.time.ClockProvider

class CardExpiryChecker(
    val clockProvider: ClockProvider
)
