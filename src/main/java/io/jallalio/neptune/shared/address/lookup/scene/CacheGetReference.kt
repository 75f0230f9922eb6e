/*
 * Looks up a loading favorite state by key; null when absent.
 */
package io.jallalio.neptune.shared.address.lookup.scene

import favorites.state.FavoriteState
import java.util.concurrent.ConcurrentHashMap

private fun ConcurrentHashMap<String, FavoriteState.Loading>.getLoading(key: String) = get(key)
