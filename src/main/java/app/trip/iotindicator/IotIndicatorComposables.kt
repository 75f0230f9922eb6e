/*
 * Exposes a composable lambda that renders IotIndicatorScreen, so callers can hold the content as
 * a value.
 */
package app.trip.iotindicator

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorScreen

object IotIndicatorComposables {
  val content: @Composable () -> Unit = {
    IotIndicatorScreen()
  }
}
