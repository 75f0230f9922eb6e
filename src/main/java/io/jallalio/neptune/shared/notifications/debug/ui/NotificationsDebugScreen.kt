/*
 * Shows a debug screen with a top bar and one checkbox for a notification setting. The public
 * entry reads state from the view model and passes it, with the view model's handler, to a private
 * stateless content composable. A tap goes to the view model, and the new value comes back through
 * state.
 */
package io.jallalio.neptune.shared.notifications.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes

/**
 * A caller can pass its own view model instead of the Hilt-provided default.
 */
@Composable
fun NotificationsDebugScreen(
    vm: NotificationsDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    val state = vm.state.collectAsStateWhenStarted().value
    NotificationsDebugContent(
        state = state,
        onReceiveAllNotificationsInForegroundValueChange = vm::onReceiveAllNotificationsInForegroundValueChange,
        onNavigateUp = onNavigateUp,
    )
}

@Composable
private fun NotificationsDebugContent(
    state: NotificationsDebugViewModel.ViewState,
    onReceiveAllNotificationsInForegroundValueChange: (Boolean) -> Unit,
    onNavigateUp: () -> Unit,
) {
    TopBarWithTitleRes(
        titleRes = io.jallalio.neptune.R.string.notificationsDebugPlugin_name,
        onNavigateUp = onNavigateUp,
    ) {
        // checked comes only from state, so the box changes after the stored value is emitted
        // back, not at the moment of the tap.
        CheckboxRow(
            title = stringResource(io.jallalio.neptune.R.string.notificationsDebug_receiveAllNotificationsInForeground),
            checked = state.receiveAllNotificationsInForegroundValue,
            enabled = true,
            onCheckedChange = onReceiveAllNotificationsInForegroundValueChange
        )
    }
}
