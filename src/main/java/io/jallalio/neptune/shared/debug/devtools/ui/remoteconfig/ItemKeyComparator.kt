/*
 * Orders config item states by key alone, in ascending string order; the view model sorts its list
 * with it.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig

import io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorViewModel.RemoteConfigItemState

class ItemKeyComparator : Comparator<RemoteConfigItemState> {
    override fun compare(a: RemoteConfigItemState, b: RemoteConfigItemState) = compareValues(a.key, b.key)
}
