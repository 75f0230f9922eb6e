/*
 * Wraps the RedeemCodeViewData from package redeemcode.ui as this package's ViewData.
 */
package app.redeemcode.ui

data class RedeemCodeViewData(val redeemCodeViewData: redeemcode.ui.RedeemCodeViewData) : ViewData
