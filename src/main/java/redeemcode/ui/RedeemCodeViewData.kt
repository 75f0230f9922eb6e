/*
 * Immutable state used to render the code input: its text, whether it is enabled, and optional
 * error texts.
 */
package redeemcode.ui

import app.redeemcode2.RedeemCodeErrorTexts

data class RedeemCodeViewData(
    val code: String,
    val isCodeEnabled: Boolean,
    val errorTexts: RedeemCodeErrorTexts?
)
