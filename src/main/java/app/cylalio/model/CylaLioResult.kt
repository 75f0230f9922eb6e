package app.cylalio.model

/**
 * Whether a stop vote was taken by the backend.
 */
sealed interface CylaLioResult {
    data object Success : CylaLioResult

    data object Failed : CylaLioResult

    companion object
}
