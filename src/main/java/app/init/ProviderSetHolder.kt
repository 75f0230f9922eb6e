/*
 * Wraps a set of provider sources in a single read-only property.
 */
package app.init

import app.provider.Source
import app.provider.state.ProviderState

class ProviderSetHolder(providers: Set<Source<out ProviderState>>) {
    val providers: Set<Source<out ProviderState>> = providers
}
