/*
 * Draws a centered 24×4 dp rounded bar inside a full-width clickable strip that calls onClick on
 * tap, with the theme's reduced accessory color for the bar.
 */
package app.ui.corner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalColors

@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
  // Remembered so the same interaction source survives recomposition; it is only handed to
  // clickable here.
  val interactionSource = remember { MutableInteractionSource() }
  // Caller modifiers come first; the height then wraps the 20 dp of bar plus 8 dp padding above
  // and below, while the width fills the parent.
  val buttonModifier = modifier.wrapContentHeight().fillMaxWidth()

  // indication = null suppresses the ripple, so a tap gives no visual press feedback.
  Box(
      modifier =
          buttonModifier.clickable(
              interactionSource = interactionSource,
              indication = null,
              onClick = onClick,
          ),
      contentAlignment = Alignment.Center,
  ) {
    // Small rounded bar drawn in the middle of the full-width click area.
    Box(
        Modifier
            .padding(vertical = 8.dp)
            .size(width = 24.dp, height = 4.dp)
            .background(LocalColors.current.accessoryReduced, CircleShape),
    )
  }
}
