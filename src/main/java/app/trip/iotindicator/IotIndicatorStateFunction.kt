package app.trip.iotindicator

import config.pusher.PusherConfig
import io.jallalio.neptune.core.network.client.iot.model.AWSIotConnectionState
import io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorViewModel

class IotIndicatorStateFunction(private val receiver: IotIndicatorViewModel) {
  suspend operator fun invoke(connectionState: AWSIotConnectionState) {
    // Read on every invocation, so the flag is re-evaluated at each connection-state update.
    val isAwsIoTEnabled =
      receiver.configProvider.get(PusherConfig.awsIoTConnectionStateEnabled)

    // When disabled, the connection state is dropped and the indicator stays hidden whatever its
    // value.
    receiver.state.value = if (isAwsIoTEnabled) {
      IotIndicatorViewModel.UiState.Visible(connectionState)
    } else {
      IotIndicatorViewModel.UiState.Hidden
    }
  }
}
