/*
 * Provides a composable lambda that draws a fixed "IoT" label in the theme's strong body style,
 * with 8 dp of padding on every side.
 */
package app.trip.iotindicator

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.MaterialTheme.LocalTypography

object IotLabelComposables {
  val content: @Composable () -> Unit = {
    Text(
      text = "IoT",
      style = LocalTypography.current.bodyMStrong,
      modifier = Modifier.padding(8.dp)
    )
  }
}
