/*
 * Gives each row its key as lazy-list identity, ignoring the index; keys must be unique, since
 * Compose rejects duplicate keys.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig

import io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorViewModel.RemoteConfigItemState

object ItemKeySelector : (Int, RemoteConfigItemState) -> Any {
    override fun invoke(index: Int, itemState: RemoteConfigItemState): Any = itemState.key
}
