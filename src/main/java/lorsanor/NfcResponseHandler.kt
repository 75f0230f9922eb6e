package lorsanor

import smartcard.AuthenticationState

/**
 * Receives the outcome of each card exchange.
 */
typealias NfcResponseHandler = (AuthenticationState) -> Unit
