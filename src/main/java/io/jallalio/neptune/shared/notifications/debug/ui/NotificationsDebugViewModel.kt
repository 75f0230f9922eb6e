/*
 * Mirrors one notification setting from a SlotStore into a state flow and writes user changes back
 * to the store. Only observation updates state, so every change loops through the store.
 */
package io.jallalio.neptune.shared.notifications.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.notifications3.NotificationSettings
import app.state.SlotStore

class NotificationsDebugViewModel(private val configDebugClient: SlotStore) : ViewModel() {

    /**
     * Holds the setting's default until the store's first emission arrives.
     */
    val state = MutableStateFlow(ViewState())

    data class ViewState(
        val receiveAllNotificationsInForegroundValue: Boolean =
            NotificationSettings.receiveAllNotificationsInForegroundSetting.default
    )

    init {
        // The collection runs in viewModelScope, so it ends when the view model is cleared.
        configDebugClient
            .observe(NotificationSettings.receiveAllNotificationsInForegroundSetting)
            .onEach { receiveAllNotificationsInForeground ->
                state.update { it.copy(receiveAllNotificationsInForegroundValue = receiveAllNotificationsInForeground) }
            }
            .launchIn(viewModelScope)
    }

    fun onReceiveAllNotificationsInForegroundValueChange(value: Boolean) {
        // Leaves state alone and relies on observe to report the new value.
        configDebugClient.put(NotificationSettings.receiveAllNotificationsInForegroundSetting, value)
    }
}
