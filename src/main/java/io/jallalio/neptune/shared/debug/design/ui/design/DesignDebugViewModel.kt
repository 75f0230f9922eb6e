/*
 * Keeps two Boolean design flags from a SlotStore in sync with the screen. The init block observes
 * both flags, merges them with combine and writes each pair into viewState for the life of
 * viewModelScope. The check handlers only write to the store, and viewAction carries navigation
 * requests as Event values, starting at null.
 */
package io.jallalio.neptune.shared.debug.design.ui.design

import androidx.lifecycle.ViewModel
import app.state.SlotStore
import app.util.event.Event
import app.config.flags.DesignFlags
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class DesignDebugViewModel(
  val configDebugClient: SlotStore
) : ViewModel() {

  /**
   * It starts from the flags' defaults because combine emits nothing until both observed flows
   * have emitted at least once.
   */
  val viewState = MutableStateFlow(ViewState())
  val viewAction = MutableStateFlow<Event<ViewAction>?>(null)

  init {
    val seasonalThemingFlow = configDebugClient.observe(DesignFlags.seasonalThemingFlag)
    val darkModeFlow = configDebugClient.observe(DesignFlags.darkModeFlag)
    combine(seasonalThemingFlow, darkModeFlow) { seasonalThemingEnabled: Boolean, darkModeEnabled: Boolean ->
      // Retry until the new state is stored without a concurrent change in between
      while (true) {
        val current = viewState.value
        if (viewState.compareAndSet(
            current,
            ViewState(
              seasonalThemingEnabledValue = seasonalThemingEnabled,
              darkModeEnabledValue = darkModeEnabled
            )
          )
        ) {
          break
        }
      }
    }.launchIn(viewModelScope)
  }

  fun onSeasonalThemingEnabledCheckChange(enabled: Boolean) {
    // This does not change viewState; the new value reaches the screen only when the store's
    // observed flow emits it.
    configDebugClient.put(DesignFlags.seasonalThemingFlag, enabled)
  }

  fun onDarkModeEnabledCheckChange(enabled: Boolean) {
    configDebugClient.put(DesignFlags.darkModeFlag, enabled)
  }

  fun onShowEmoDialogsDemoButtonClick() {
    viewAction.value = Event(ViewAction.ShowEmoDialogsDemo)
  }

  sealed class ViewAction {
    data object ShowEmoDialogsDemo : ViewAction()
  }

  data class ViewState(
    val seasonalThemingEnabledValue: Boolean = DesignFlags.seasonalThemingFlag.default,
    val darkModeEnabledValue: Boolean = DesignFlags.darkModeFlag.default
  )
}
