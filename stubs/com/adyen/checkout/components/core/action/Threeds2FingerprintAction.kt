// Stand-in for Adyen Checkout's Threeds2FingerprintAction (not served): the 3-D Secure 2 device
// fingerprint step, carrying the fingerprint token.
package com.adyen.checkout.components.core.action

class Threeds2FingerprintAction(val token: String? = null) : Action()
