package lorsanor

import smartcard.AuthenticationState2

/**
 * Receives the outcome of each card exchange.
 */
typealias NfcResponseHandler = (AuthenticationState2) -> Unit
