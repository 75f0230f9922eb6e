/*
 * Backs the developer-tools debug screen. The state starts from each flag's default value and is
 * then kept in sync with the values the SlotStore reports for three flags. The toggle handlers
 * only write to the store, so the UI changes when the observed flows emit and not directly from
 * the handlers.
 */
package io.jallalio.neptune.shared.debug.devtools.ui.devtools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.config.flags.DevToolsFlags
import app.config.flags.RemoteConfigFlags
import io.jallalio.neptune.contract.model.AppEnvironment
import io.jallalio.neptune.contract.model.VersionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class DevToolsDebugViewModel(
    private val configDebugClient: SlotStore,
    versionConfig: VersionConfig
) : ViewModel() {
    data class ViewState(
        val fragmentStrictModeEnabledValue: Boolean,
        val leakCanaryEnabledValue: Boolean,
        val isLeakCanaryToggleEnabled: Boolean,
        val firebaseRemoteConfigDeveloperModeEnabledValue: Boolean
    )

    val state: MutableStateFlow<ViewState>

    init {
        /**
         * The LeakCanary toggle can be used only in the Dbg environment outside integration tests.
         * It is computed once here, and later updates only copy it forward.
         */
        val isLeakCanaryToggleEnabled =
            versionConfig.appEnvironment == AppEnvironment.Dbg && !AppEnvironment.isIntegrationTest

        /**
         * The defaults fill the first state, so the screen has values before any store flow has
         * emitted.
         */
        val fragmentStrictModeEnabledValue = DevToolsFlags.fragmentStrictModeFlag.default
        val leakCanaryEnabledValue = DevToolsFlags.leakCanaryFlag.default
        val firebaseRemoteConfigDeveloperModeEnabledValue = RemoteConfigFlags.forceFetchRemoteConfigFlag.default

        state = MutableStateFlow(
            ViewState(
                fragmentStrictModeEnabledValue = fragmentStrictModeEnabledValue,
                leakCanaryEnabledValue = leakCanaryEnabledValue,
                isLeakCanaryToggleEnabled = isLeakCanaryToggleEnabled,
                firebaseRemoteConfigDeveloperModeEnabledValue = firebaseRemoteConfigDeveloperModeEnabledValue
            )
        )

        /**
         * combine emits once all three flows have produced a value, and again on any later change.
         * The collection lasts as long as viewModelScope.
         */
        combine(
            configDebugClient.observe(DevToolsFlags.fragmentStrictModeFlag),
            configDebugClient.observe(DevToolsFlags.leakCanaryFlag),
            configDebugClient.observe(RemoteConfigFlags.forceFetchRemoteConfigFlag)
        ) { isFragmentStrictModeEnabled, isLeakCanaryEnabled, isDeveloperModeEnabled ->
            state.update {
                // Builds a fresh state but keeps the toggle availability from the current one,
                // because the store does not supply it. For example, outside Dbg it stays false
                // even when the stored leakCanary flag is true.
                ViewState(
                    fragmentStrictModeEnabledValue = isFragmentStrictModeEnabled,
                    leakCanaryEnabledValue = isLeakCanaryEnabled,
                    isLeakCanaryToggleEnabled = it.isLeakCanaryToggleEnabled,
                    firebaseRemoteConfigDeveloperModeEnabledValue = isDeveloperModeEnabled
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each handler only writes to the store. The new value reaches the state through the combine
     * in init.
     */
    fun onFragmentStrictModeEnabledChange(isEnabled: Boolean) {
        configDebugClient.put(DevToolsFlags.fragmentStrictModeFlag, isEnabled)
    }

    fun onLeakCanaryEnabledChange(isEnabled: Boolean) {
        configDebugClient.put(DevToolsFlags.leakCanaryFlag, isEnabled)
    }

    fun onFirebaseRemoteConfigDeveloperModeEnabledChange(isEnabled: Boolean) {
        configDebugClient.put(RemoteConfigFlags.forceFetchRemoteConfigFlag, isEnabled)
    }
}
