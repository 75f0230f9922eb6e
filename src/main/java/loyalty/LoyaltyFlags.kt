package loyalty

import app.preferences.PrefKey

/**
 * Loyalty flags.
 */
object LoyaltyFlags {
    /**
     * This flag holds if the loyalty confetti was already shown.
     */
    val loyaltyConfettiWasShown = PrefKey("LOYALTY_CONFETTI_WAS_SHOWN")
}
