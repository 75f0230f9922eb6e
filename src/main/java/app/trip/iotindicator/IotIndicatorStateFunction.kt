/*
 * Turns each incoming ConnectionState into the view model's UI state, showing it only when the AWS
 * IoT connection-state config flag is on.
 */
package app.trip.iotindicator

import config.pusher.PusherConfig
import result.ConnectionState
import io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorViewModel

class IotIndicatorStateFunction(private val receiver: IotIndicatorViewModel) : suspend (ConnectionState) -> Unit {
  override suspend operator fun invoke(connectionState: ConnectionState) {
    // The flag is read again on every invocation rather than cached.
    val isAwsIoTEnabled =
      receiver.configProvider.readValue(PusherConfig.awsIoTConnectionStateEnabled)

    receiver.state.value = if (isAwsIoTEnabled) {
      IotIndicatorViewModel.UiState.Visible(connectionState)
    } else {
      IotIndicatorViewModel.UiState.Hidden
    }
  }
}
