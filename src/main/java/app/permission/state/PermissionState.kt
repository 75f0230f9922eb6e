package app.permission.state

/**
 * Closed set of permission states. NotAvailable carries a status code.
 */
sealed class PermissionState {
    data object Available : PermissionState()
    data class NotAvailable(val statusCode: Int) : PermissionState()
    data object Initial : PermissionState()
}
