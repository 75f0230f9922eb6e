/*
 * Wraps a label in a composable slot that shows it on one ellipsized line in the given colour and
 * style, tagged "label" for tests.
 */
package app.loading

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

internal fun labelTextLambda(
  label: String,
  color: Color,
  style: TextStyle,
): @Composable () -> Unit = {
  Text(
    text = label,
    modifier = Modifier.testTag("label"),
    color = color,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = style
  )
}
