/*
 * Renders the design debug screen. DesignDebugScreen collects the view model's state while the
 * lifecycle is started and watches its actions, then passes the state and the view model's
 * handlers to the stateless DesignDebugContent. A ShowEmoDialogsDemo action becomes a call to
 * onNavigateToEmoDialogsDemo, so the caller decides how to navigate.
 */
package io.jallalio.neptune.shared.debug.design.ui.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.ClickableLabel
import app.ui.CheckboxRow
import app.ui.TopBarWithTitleRes
import app.animation.observeValueInCompose
import io.jallalio.neptune.R
import app.lifecycle.compose.collectAsStateWhenStarted
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun DesignDebugScreen(
  viewModel: DesignDebugViewModel = hiltViewModel(),
  onNavigateToEmoDialogsDemo: () -> Unit,
  onNavigateUp: () -> Unit
) {
  val viewState by viewModel.viewState.asStateFlow().collectAsStateWhenStarted()
  // The when branches on the sealed ViewAction, so adding a subtype needs a new branch here.
  viewModel.viewAction.asStateFlow().observeValueInCompose { viewAction: DesignDebugViewModel.ViewAction ->
    when (viewAction) {
      is DesignDebugViewModel.ViewAction.ShowEmoDialogsDemo -> {
        onNavigateToEmoDialogsDemo()
      }
    }
  }

  DesignDebugContent(
    viewState,
    viewModel::onSeasonalThemingEnabledCheckChange,
    viewModel::onDarkModeEnabledCheckChange,
    viewModel::onShowEmoDialogsDemoButtonClick,
    onNavigateUp
  )
}

/**
 * It takes all data and handlers as parameters and holds no state of its own, so it can be shown
 * with any fixed ViewState.
 */
@Composable
internal fun DesignDebugContent(
  viewState: DesignDebugViewModel.ViewState,
  onSeasonalThemingEnabledCheckChange: (Boolean) -> Unit,
  onDarkModeEnabledCheckChange: (Boolean) -> Unit,
  onShowEmoDialogsDemoButtonClick: () -> Unit,
  onNavigateUp: () -> Unit
) {
  TopBarWithTitleRes(titleRes = R.string.designDebugPlugin_name, onNavigateUp = onNavigateUp) {
    // checked is read from viewState, so a box flips only after the view model publishes a new
    // state, not on the click itself.
    CheckboxRow(
      title = stringResource(R.string.designDebug_seasonal_theming),
      checked = viewState.seasonalThemingEnabledValue,
      currentTab = true,
      onCheckedChange = onSeasonalThemingEnabledCheckChange
    )
    CheckboxRow(
      title = stringResource(R.string.designDebug_dark_mode),
      checked = viewState.darkModeEnabledValue,
      onCheckedChange = onDarkModeEnabledCheckChange
    )
    ClickableLabel(text = stringResource(R.string.designDebug_showEmoDialogsDemo), onClick = onShowEmoDialogsDemoButtonClick)
  }
}
