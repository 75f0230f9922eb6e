package app.init

import app.cache.CacheConfigs
import app.provider.Source
import app.provider.state.ProviderState

class ProviderSetHolder(providers: CacheConfigs) {
    /**
     * Exposes the given configs unchanged as the set of provider sources.
     */
    val providers: Set<Source<out ProviderState>> = providers
}
