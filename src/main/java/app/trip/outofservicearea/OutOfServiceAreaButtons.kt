/*
 * Holds the composable label for the accept button. The label is a localized text drawn in the
 * button's row scope, and NotWithinServiceAreaContent passes it as its loading button's content.
 */
package app.trip.outofservicearea

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.jallalio.neptune.R

object OutOfServiceAreaButtons {

  /**
   * The RowScope receiver lets this lambda go straight into a button's content slot.
   */
  val acceptButton: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.zalroNor_outOfServiceArea_acceptButton))
  }

  // Content with a no-op click handler; created but never shown.
  private val errorScreen =
      @Composable {
        NotWithinServiceAreaContent(
            onClick = EmptyCallback,
        )
      }
}
