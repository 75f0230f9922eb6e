/*
 * Renders the debug screen for customer permission requests, with a chip that picks the value of
 * the enabled flag and a checkbox that sets the forced flag. The public screen collects its view
 * model's state. It passes that state, with the model's change handlers, to a private stateless
 * content composable.
 */
package io.jallalio.neptune.feature.customer.permissions.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.chips.ValueHolder
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted
import app.settings.ui.SelectableChip
import app.util.toOption

/** Displays the debug settings for customer permission requests. */
@Composable
fun CustomerPermissionsDebugScreen(
  model: CustomerPermissionsDebugViewModel = hiltViewModel(),
  onNavigateUp: () -> Unit,
) {
  val viewState by model.viewState.collectAsStateWhenStarted()

  PermissionsDebugContent(
    viewState = viewState,
    onNavigateUp = onNavigateUp,
    onEnabledStateChange = model::onPermissionRequestEnabledStateChange,
    onForcedChange = model::onPermissionRequestForcedChange,
  )
}

@Composable
private fun PermissionsDebugContent(
  viewState: CustomerPermissionsDebugViewModel.ViewState,
  onNavigateUp: () -> Unit,
  onEnabledStateChange: (ValueHolder<Boolean>) -> Unit,
  onForcedChange: (Boolean) -> Unit,
) = TopBarWithTitleRes(
  titleRes = R.string.customerPermissionsDebugPlugin_name,
  onNavigateUp = onNavigateUp,
) {
  val enabledState = viewState.permissionRequestEnabledState
  // The chip shows the config's remote value as its status, with the current choice taken from the
  // same config result.
  SelectableChip(
    label = stringResource(R.string.customerPermissionsDebug_permissionRequest_enabled),
    status = enabledState.remoteValue,
    currentValue = enabledState.toOption(),
    onCurrentValueChange = onEnabledStateChange,
  )
  // Checkbox changes go straight to the forced flag as a plain Boolean.
  CheckboxRow(
    title = stringResource(R.string.customerPermissionsDebug_permissionRequest_forced),
    checked = viewState.permissionRequestForcedValue,
    onCheckedChange = onForcedChange,
  )
}
