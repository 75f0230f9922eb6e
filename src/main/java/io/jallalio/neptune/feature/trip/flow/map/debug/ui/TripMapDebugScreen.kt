/*
 * Renders a debug settings page for trip-map config keys and sends every edit straight to the
 * debug config store. TripMapDebugScreen collects the view model's state and wires each control to
 * a store write. TripMapDebugContent lays out one chip, two checkboxes and two remote-override
 * settings from that state. No callback touches the view state: a write lands in the store, the
 * view model's observers re-emit, and the new value comes back through viewState. A control
 * therefore only moves once the store reports the change.
 */
package io.jallalio.neptune.feature.trip.flow.map.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.debugconfig.DebugConfigKeys
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.RemoteOverrideSetting
import app.settings.ui.SelectableChip
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.util.setOptionValue
import app.util.toOption
import app.chips.ValueHolder
import io.jallalio.neptune.R

/**
 * Gets its view model from hiltViewModel unless a caller passes one. Because onNavigateUp is the
 * last parameter and model has a default, callers can pass onNavigateUp as a trailing lambda and
 * leave model out.
 */
@Composable
fun TripMapDebugScreen(
    model: TripMapDebugViewModel = hiltViewModel(),
    onNavigateUp: () -> Unit,
) {
    // Each lambda captures model and writes one DebugConfigKeys entry on configDebugClient. The
    // two plain booleans and the two stepper values use put, and the Lazarillo chip uses
    // setOptionValue with the chosen ValueHolder. Both override toggles call setSlotFlags with the
    // new flag and a fixed false as its third argument. A threshold's toggle and its stepper
    // therefore write the same key through two different calls.
    TripMapDebugContent(
        state = model.viewState.collectAsStateWhenStarted().value,
        onNavigateUp = onNavigateUp,
        onNavigationAppLazarilloEnabledChange = { option ->
            model.configDebugClient.setOptionValue(DebugConfigKeys.navigationAppLazarillo, option)
        },
        onPickupStopPreviewEnabledChange = { enabled ->
            model.configDebugClient.put(DebugConfigKeys.pickupStopPreview, enabled)
        },
        onDynamicDirectionsToPickupEnabledChange = { enabled ->
            model.configDebugClient.put(DebugConfigKeys.dynamicDirectionsToPickup, enabled)
        },
        onActivationThresholdRemoteOverrideEnabledChange = { enabled ->
            model.configDebugClient.setSlotFlags(
                DebugConfigKeys.dynamicDirectionsToPickupActivationThresholdInMeters,
                enabled,
                false,
            )
        },
        onActivationThresholdLocalValueChange = { newValue ->
            model.configDebugClient.put(DebugConfigKeys.dynamicDirectionsToPickupActivationThresholdInMeters, newValue)
        },
        onReroutingThresholdRemoteOverrideEnabledChange = { enabled ->
            model.configDebugClient.setSlotFlags(
                DebugConfigKeys.dynamicDirectionsToPickupReroutingThresholdInMeters,
                enabled,
                false,
            )
        },
        onReroutingThresholdLocalValueChange = { newValue ->
            model.configDebugClient.put(DebugConfigKeys.dynamicDirectionsToPickupReroutingThresholdInMeters, newValue)
        },
    )
}

/**
 * Holds no state of its own: it draws only what state gives it and reports each edit through the
 * matching callback, so any ViewState can drive it. The rows sit inside the content of
 * TopBarWithTitleRes in the order written. The bar above them is titled from
 * tripMapDebugPlugin_name and uses onNavigateUp as its back action.
 */
@Composable
fun TripMapDebugContent(
    state: TripMapDebugViewModel.ViewState,
    onNavigateUp: () -> Unit,
    onNavigationAppLazarilloEnabledChange: (ValueHolder<Boolean>) -> Unit,
    onPickupStopPreviewEnabledChange: (Boolean) -> Unit,
    onDynamicDirectionsToPickupEnabledChange: (Boolean) -> Unit,
    onActivationThresholdRemoteOverrideEnabledChange: (Boolean) -> Unit,
    onActivationThresholdLocalValueChange: (Int) -> Unit,
    onReroutingThresholdRemoteOverrideEnabledChange: (Boolean) -> Unit,
    onReroutingThresholdLocalValueChange: (Int) -> Unit,
) {
    // Each threshold title is formatted with the current value from its ConfigResult, so it
    // updates when the store re-emits. The slider range comes from ViewState and stays at the
    // key-derived bounds. The Lazarillo chip reads both the plain value and the full ConfigResult
    // through toOption. Its change comes back as a ValueHolder and is written with
    // setOptionValue rather than put.
    TopBarWithTitleRes(
        onNavigateUp = onNavigateUp,
        titleRes = R.string.tripMapDebugPlugin_name,
        content = {
            SelectableChip(
                label = stringResource(R.string.tripMapDebug_navigationAppLazarillo_enabled),
                status = state.navigationAppLazarilloEnabledState.remoteValue,
                currentValue = state.navigationAppLazarilloEnabledState.toOption(),
                onCurrentValueChange = onNavigationAppLazarilloEnabledChange,
            )
            CheckboxRow(
                title = stringResource(R.string.tripMapDebug_pickupStopPreview_enabled),
                checked = state.isPickupStopPreviewEnabled,
                onCheckedChange = onPickupStopPreviewEnabledChange,
            )
            CheckboxRow(
                title = stringResource(R.string.tripMapDebug_dynamicDirectionsToPickup_enabled),
                checked = state.isDynamicDirectionsToPickupEnabled,
                onCheckedChange = onDynamicDirectionsToPickupEnabledChange,
            )
            RemoteOverrideSetting(
                toggleLabel = stringResource(
                    R.string.tripMapDebug_dynamicDirectionsToPickup_activationThresholdInMeters_overrideRemote,
                    state.dynamicDirectionsToPickupActivationThresholdInMetersState.localValue,
                ),
                description = stringResource(
                    R.string.tripMapDebug_dynamicDirectionsToPickup_activationThresholdInMeters_overrideRemote_subLabel,
                ),
                stepperLabel = stringResource(
                    R.string.tripMapDebug_dynamicDirectionsToPickup_activationThresholdInMeters,
                ),
                state = state.dynamicDirectionsToPickupActivationThresholdInMetersState,
                valueRange = state.dynamicDirectionsToPickupActivationThresholdInMetersRange,
                onRemoteOverrideEnabledChange = onActivationThresholdRemoteOverrideEnabledChange,
                onValueChange = onActivationThresholdLocalValueChange,
            )
            RemoteOverrideSetting(
                toggleLabel = stringResource(
                    R.string.tripMapDebug_dynamicDirectionsToPickup_reroutingThresholdInMeters_overrideRemote,
                    state.dynamicDirectionsToPickupReroutingThresholdInMetersState.localValue,
                ),
                description = stringResource(
                    R.string.tripMapDebug_dynamicDirectionsToPickup_reroutingThresholdInMeters_overrideRemote_subLabel,
                ),
                stepperLabel = stringResource(
                    R.string.tripMapDebug_dynamicDirectionsToPickup_reroutingThresholdInMeters,
                ),
                state = state.dynamicDirectionsToPickupReroutingThresholdInMetersState,
                valueRange = state.dynamicDirectionsToPickupReroutingThresholdInMetersRange,
                onRemoteOverrideEnabledChange = onReroutingThresholdRemoteOverrideEnabledChange,
                onValueChange = onReroutingThresholdLocalValueChange,
            )
        },
    )
}
