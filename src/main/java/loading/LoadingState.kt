package loading

/**
 * Whether the address selection is waiting for a lookup, idle, or failed.
 */
sealed class LoadingState {
    data object Idle : LoadingState()
    data object Loading : LoadingState()
    data object Error : LoadingState()
}
