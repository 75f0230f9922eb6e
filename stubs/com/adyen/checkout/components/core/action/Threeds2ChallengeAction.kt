// Stand-in for Adyen Checkout's Threeds2ChallengeAction (not served): the 3-D Secure 2 challenge
// step, carrying the challenge token.
package com.adyen.checkout.components.core.action

class Threeds2ChallengeAction(val token: String? = null) : Action()
