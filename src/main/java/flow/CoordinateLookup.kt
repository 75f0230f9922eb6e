package flow

/**
 * Tells test phone numbers apart; the sign-in flow context carries it, and StartSignInFunction
 * checks the +378 prefix of test numbers itself.
 */
class CoordinateLookup
