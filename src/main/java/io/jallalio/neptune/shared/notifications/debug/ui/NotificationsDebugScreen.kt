package io.jallalio.neptune.shared.notifications.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import compose.collectState
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import factory.createViewModelFactory
import viewmodel.resolveViewModel

@Composable
fun NotificationsDebugScreen(
    vm: NotificationsDebugViewModel =
        run {
            // Fails with this message when the composition has no ViewModelStoreOwner.
            val viewModelStoreOwner =
                checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
            val factory = createViewModelFactory(viewModelStoreOwner)
            // Owners without a default factory get empty extras.
            val extras =
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            resolveViewModel(NotificationsDebugViewModel::class.java, viewModelStoreOwner, factory, extras)
        },
    onNavigateUp: () -> Unit,
) {
    val state = vm.state.collectState()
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
        // The checked state is read from state, so a toggle shows only after the setting's new
        // value flows back through the ViewModel.
        CheckboxRow(
            title = stringResource(io.jallalio.neptune.R.string.notificationsDebug_receiveAllNotificationsInForeground),
            checked = state.receiveAllNotificationsInForegroundValue,
            enabled = true,
            onCheckedChange = onReceiveAllNotificationsInForegroundValueChange
        )
    }
}
