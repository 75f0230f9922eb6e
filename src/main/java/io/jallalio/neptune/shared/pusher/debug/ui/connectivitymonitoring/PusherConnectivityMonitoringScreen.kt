/*
 * Renders the connection-state log as a titled scaffold with a sort toggle among its actions.
 * PusherConnectivityMonitoringScreen gets the view model through Hilt, reads its viewState and
 * passes it with the callbacks into the stateless PusherConnectivityMonitoringContent. That
 * function maps sortMode to an icon and lists every entry.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScaffoldWithTitleRes
import io.jallalio.neptune.R
import app.sort.SortDirection
import app.lifecycle.compose.collectAsStateWhenStarted

@Composable
fun PusherConnectivityMonitoringContent(
    state: PusherConnectivityMonitoringViewModel.ViewState,
    onSortClicked: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // The icon shows the opposite direction, the one a click on onSortClicked switches to.
    val sortIconRes = when (state.sortMode) {
        SortDirection.Ascending -> R.drawable.ic_sort_descending
        SortDirection.Descending -> R.drawable.ic_sort_ascending
    }

    ScaffoldWithTitleRes(
        titleRes = R.string.pusherConnectivityMonitoring_title,
        actions = {
            IconButton(onClick = onSortClicked) {
                SortIconContent(sortIconRes)
            }
        },
        onNavigateUp = onNavigateUp
    ) {
        // Keys include the index, so two identical entries at different positions still get
        // distinct keys.
        itemsIndexed(
            items = state.list,
            key = ConnectivityItemKey
        ) { _, item ->
            ConnectivityItemContent(item)
        }
    }
}

@Composable
fun PusherConnectivityMonitoringScreen(
    model: PusherConnectivityMonitoringViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit
) {
    PusherConnectivityMonitoringContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onSortClicked = model::onSortClicked,
        onNavigateUp = onNavigateUp
    )
}
