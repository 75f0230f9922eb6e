package io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of the connectivity monitoring list: when the state was recorded, and the state.
 */
@Composable
fun ConnectivityItemContent(item: PusherConnectivityMonitoringViewModel.ConnectivityMonitoringItemState) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = item.timestamp)
        Text(text = item.state)
    }
}
