/*
 * Supplies lazy-list item keys by joining the index, timestamp and state text with hyphens.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring

val ConnectivityItemKey: (index: Int, item: PusherConnectivityMonitoringViewModel.ConnectivityMonitoringItemState) -> Any
    get() = { index, item: PusherConnectivityMonitoringViewModel.ConnectivityMonitoringItemState -> "$index-${item.timestamp}-${item.state}" }
