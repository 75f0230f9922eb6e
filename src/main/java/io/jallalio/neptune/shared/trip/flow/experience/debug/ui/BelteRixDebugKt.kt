/*
 * Shows a debug settings page with one feature-toggle chip and five checkboxes, all bound to one
 * view model. The route reads the view model's viewState and passes each of its change handlers as
 * a method reference into the stateless screen. The screen only reads state and forwards user
 * input, so every change goes through the view model, and the new value appears only once a new
 * ViewState arrives.
 */
package io.jallalio.neptune.shared.trip.flow.experience.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.lifecycle.compose.collectAsStateWhenStarted
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.settings.ui.SelectableChip
import app.util.toOption

/**
 * Each control reads one field of state and reports edits through its matching callback without
 * changing anything locally, so a ticked box stays unticked until the model emits an updated
 * ViewState.
 */
@Composable
fun BelteRixDebugScreen(
  state: BelteRixDebugViewModel.ViewState,
  onNavigateUp: () -> Unit,
  onQuaveLorEnabledToggleStateChange: (ValueHolder<Boolean>) -> Unit,
  onEtaTimelineMockStatesEnabledToggleStateChange: (Boolean) -> Unit,
  onForcePrebookedTripStateChange: (Boolean) -> Unit,
  onForceAutonomousTripStateChange: (Boolean) -> Unit,
  onForceFixedVehicleStateChange: (Boolean) -> Unit,
  onForceOfferedDeliveryStartSignificantlyBeforeActualStateChange: (Boolean) -> Unit
) {
  // The page title comes from a string resource, and the controls render inside the top bar's
  // content lambda in the order written here.
  TopBarWithTitleRes(
    titleRes = R.string.belteRixDebugPlugin_name,
    onNavigateUp = onNavigateUp
  ) {
    // Stop voting is a feature-toggle config, so its callback receives a ValueHolder
    // instead of the plain Boolean that the checkbox rows use.
    SelectableChip(
      label = stringResource(R.string.belteRixDebug_quaveLorEnabled),
      status = state.quaveLorEnabledState.remoteValue,
      currentValue = state.quaveLorEnabledState.toOption(),
      onCurrentValueChange = onQuaveLorEnabledToggleStateChange
    )
    // Checkbox rows hand the new Boolean straight to their callback, unlike the chip above.
    CheckboxRow(
      title = stringResource(R.string.belteRixDebug_etaTimeline_mockStatesEnabled),
      checked = state.etaTimelineMockStatesEnabledValue,
      onCheckedChange = onEtaTimelineMockStatesEnabledToggleStateChange
    )
    CheckboxRow(
      title = stringResource(R.string.belteRixDebug_forcePrebookedTrip),
      checked = state.forcePrebookedTripValue,
      onCheckedChange = onForcePrebookedTripStateChange
    )
    CheckboxRow(
      title = stringResource(R.string.belteRixDebug_forceAutonomousTrip),
      checked = state.forceAutonomousTripValue,
      onCheckedChange = onForceAutonomousTripStateChange
    )
    CheckboxRow(
      title = stringResource(R.string.belteRixDebug_forceFixedVehicle),
      checked = state.forceFixedVehicleValue,
      onCheckedChange = onForceFixedVehicleStateChange
    )
    CheckboxRow(
      title = stringResource(R.string.belteRixDebug_forceOfferedDeliveryStartSignificantlyBeforeActual),
      checked = state.forceOfferedDeliveryStartSignificantlyBeforeActualValue,
      onCheckedChange = onForceOfferedDeliveryStartSignificantlyBeforeActualStateChange
    )
  }
}

/**
 * Because model defaults to hiltViewModel(), callers normally pass only onNavigateUp, while tests
 * or previews can supply their own model.
 */
@Composable
fun BelteRixDebugRoute(
  model: BelteRixDebugViewModel = hiltViewModel(),
  onNavigateUp: () -> Unit
) {
  // Reading .value during composition makes this route recompose the screen whenever the collected
  // view state changes.
  BelteRixDebugScreen(
    state = model.viewState.collectAsStateWhenStarted().value,
    onNavigateUp = onNavigateUp,
    onQuaveLorEnabledToggleStateChange = model::onQuaveLorEnabledToggleStateChange,
    onEtaTimelineMockStatesEnabledToggleStateChange = model::onEtaTimelineMockStatesEnabledToggleStateChange,
    onForcePrebookedTripStateChange = model::onForcePrebookedTripStateChange,
    onForceAutonomousTripStateChange = model::onForceAutonomousTripStateChange,
    onForceFixedVehicleStateChange = model::onForceFixedVehicleStateChange,
    onForceOfferedDeliveryStartSignificantlyBeforeActualStateChange = model::onForceOfferedDeliveryStartSignificantlyBeforeActualStateChange
  )
}
