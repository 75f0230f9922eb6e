package gallenia

/**
 * Outcome of a boarding authentication: accepted, or refused for one of the known reasons.
 */
sealed interface BoardingAuthenticationResult {
    data object Success : BoardingAuthenticationResult

    sealed interface Error : BoardingAuthenticationResult {
        data object Expired : Error
        data object Rejected : Error
        data object Unknown : Error
    }
}
