/*
 * Holds debug menu composables: a toolbar reset label styled from the theme's local colors and
 * typography, and private screen content that renders DebugMenuContent with a default view state.
 */
package io.jallalio.neptune.feature.debugmenu.scene.debugmenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

object DebugMenuComposables {

  /**
   * The RowScope receiver lets this lambda fill a composable slot that expects row content.
   */
  val resetActionContent: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(R.string.debugMenu_toolbar_action_reset),
      color = LocalColors.current.actionSecondaryDefault,
      style = LocalTypography.current.bodyMNormal,
    )
  }

  /**
   * Every callback passed here is an empty lambda, so interactions in this content do nothing.
   */
  private val debugMenuScreenContent: @Composable () -> Unit = {

    val viewState = DebugMenuViewModel.ViewState()

    DebugMenuContent(
      viewState,
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
    )
  }

}
