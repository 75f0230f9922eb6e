/*
 * Backs a debug screen that edits which log levels are allowed, as stored locally under the
 * RemoteLoggingConfig.allowedLogLevels slot. An init collector turns each observed slot result
 * into a fresh ViewState. The toggle handlers only write to the store, and the UI changes when the
 * observed slot emits. The stored value is a list of Level enum names such as "Warning", not
 * fieldName strings like "WARN".
 */
package io.jallalio.neptune.core.logging.debug.ui

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import io.jallalio.neptune.core.logging.client.model.Level
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.RemoteLoggingConfig

@SuppressLint("VisibleForTests")
class LoggingDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * The screen observes this public flow, and in this class only the init collector replaces its
     * value.
     */
    val viewState = MutableStateFlow(ViewState())

    init {
        viewModelScope.launch {
            configDebugClient.observeSlots(RemoteLoggingConfig.allowedLogLevels).collect { result ->
                val logLevels = (result.localValue)
                // Each flag is true only if the local value contains that level's enum name; the
                // remote value is not consulted here.
                val newViewState = ViewState(
                    ignoreRemoteConfig = result.isLocal,
                    verboseEnabled = logLevels.contains(Level.Verbose.name),
                    debugEnabled = logLevels.contains(Level.Debug.name),
                    infoEnabled = logLevels.contains(Level.Info.name),
                    warningEnabled = logLevels.contains(Level.Warning.name),
                    errorEnabled = logLevels.contains(Level.Error.name),
                )
                viewState.update { newViewState }
            }
        }
    }

    fun setLevelEnabled(level: Level, enabled: Boolean) {
        val logLevelsSlot = RemoteLoggingConfig.allowedLogLevels
        // Reads, changes and puts back the whole list. For example, enabling Debug when the list
        // is ["Info"] stores ["Info", "Debug"], and passing through a set keeps a name from being
        // added twice.
        val logLevels = configDebugClient.read(logLevelsSlot).toMutableSet()
        if (enabled) logLevels.add((level.name)) else logLevels.remove(level.name)
        configDebugClient.put(
            key = logLevelsSlot,
            value = logLevels.toList(),
        )
    }

    /** The screen's switches: the override marks the stored levels as used in place of the remote ones. */
    fun onIgnoreRemoteConfigToggleStateChange(enabled: Boolean) =
        configDebugClient.setSlotFlags(RemoteLoggingConfig.allowedLogLevels, enabled, false)

    fun onEnableVerboseToggleStateChange(enabled: Boolean) = setLevelEnabled(Level.Verbose, enabled)

    fun onEnableDebugToggleStateChange(enabled: Boolean) = setLevelEnabled(Level.Debug, enabled)

    fun onEnableInfoToggleStateChange(enabled: Boolean) = setLevelEnabled(Level.Info, enabled)

    fun onEnableWarningToggleStateChange(enabled: Boolean) = setLevelEnabled(Level.Warning, enabled)

    fun onEnableErrorToggleStateChange(enabled: Boolean) = setLevelEnabled(Level.Error, enabled)

    data class ViewState(
        val ignoreRemoteConfig: Boolean = false,
        val verboseEnabled: Boolean = false,
        val debugEnabled: Boolean = false,
        val infoEnabled: Boolean = false,
        val warningEnabled: Boolean = false,
        val errorEnabled: Boolean = false,
    )
}
