package app.model

/**
 * The state of the latest remote config fetch.
 */
sealed class RemoteConfigFetchState {
    object Idle : RemoteConfigFetchState()
    object Fetching : RemoteConfigFetchState()
    data class Fetched(val isUpdated: Boolean) : RemoteConfigFetchState()
    object Failed : RemoteConfigFetchState()
}
