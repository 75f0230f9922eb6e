/*
 * Holds a single code string to redeem.
 */
package app.renrira.model

data class RedeemCode(
    val code: String,
)
