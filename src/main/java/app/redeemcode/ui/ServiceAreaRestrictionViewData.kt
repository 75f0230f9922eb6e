/*
 * Singleton ViewData with no state, and data object gives it a toString of its name.
 */
package app.redeemcode.ui

data object ServiceAreaRestrictionViewData : ViewData
