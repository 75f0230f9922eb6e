package app.redeemcode.ui

/** A row of the payment packages screen; the screen maps each kind to its list item. */
sealed interface ViewData
