package app.provider.state

/**
 * What an indicator provider reports: whether its indicator is active (shown).
 */
interface ProviderState {
    val isActive: Boolean
}
