package io.jallalio.neptune.feature.customer.permissions.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigResult
import app.state.SlotStore
import app.chips.ValueHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.permissions.PermissionRequestFlags
import app.ranges.toValueField
import app.util.setOptionValue

class CustomerPermissionsDebugViewModel
@Inject
constructor(private val configDebugClient: SlotStore) : ViewModel() {

  /**
   * Emits view state for [CustomerPermissionsDebugScreen].
   *
   * Combines the debug config's permission request enabled state and forced value.
   */
  val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

  // Collection runs in viewModelScope, so it stops when the view model is cleared.
  init {
    // combine emits only after both flows have emitted once; until then the view state keeps the
    // flag defaults from ViewState.
    combine(
        flow = configDebugClient.observeSlots(PermissionRequestFlags.enabledFlag),
        flow2 = configDebugClient.observe(PermissionRequestFlags.forcedFlag),
      ) { enabledState, forced ->
        viewState.update {
          it.copy(
            permissionRequestEnabledState = enabledState,
            permissionRequestForcedValue = forced,
          )
        }
      }
      .launchIn(viewModelScope)
  }

  fun onPermissionRequestEnabledStateChange(
    featureToggleCurrentValue: ValueHolder<Boolean>,
  ) {
    // The enabled flag is written from a ValueHolder, while the forced flag below is
    // set as a plain Boolean.
    configDebugClient.setOptionValue(
      PermissionRequestFlags.enabledFlag,
      featureToggleCurrentValue,
    )
  }

  fun onPermissionRequestForcedChange(value: Boolean) {
    configDebugClient.put(PermissionRequestFlags.forcedFlag, value)
  }

  /** Represents [CustomerPermissionsDebugScreen] view state. */
  data class ViewState(
    val permissionRequestEnabledState: ConfigResult<Boolean> =
      PermissionRequestFlags.enabledFlag.toValueField(),
    val permissionRequestForcedValue: Boolean = PermissionRequestFlags.forcedFlag.default,
  )
}
