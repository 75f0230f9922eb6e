/*
 * Renders the IoT connectivity indicator in Compose. IotIndicatorScreen reads the view model's
 * state and passes it to IotIndicator. IotIndicator draws a padded chip only when the state is
 * Visible and draws nothing when it is Hidden. The chip takes its colour from the connection
 * state's icon tint.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import chip.ChipLabel
import composestate.collectAsStateValue
import connectionui.iconTintColor
import app.trip.iotindicator.IotLabelComposables

/**
 * A view overlay that indicates the IoT connectivity state.
 *
 */
@Composable
fun IotIndicator(
    modifier: Modifier = Modifier,
    state: IotIndicatorViewModel.UiState,
) {
    when (state) {
        is IotIndicatorViewModel.UiState.Visible -> {
            IotVisibleIndicator(
                modifier = modifier,
                state = state,
            )
        }

        is IotIndicatorViewModel.UiState.Hidden -> {
            // Nothing is shown while hidden
        }
    }
}

@Composable
fun IotVisibleIndicator(
    modifier: Modifier = Modifier,
    state: IotIndicatorViewModel.UiState.Visible,
) {
    // The label content is fixed, so only the tint varies between connection states.
    ChipLabel(
        modifier = modifier.padding(8.dp),
        solidColor = state.connectionState.iconTintColor,
        content = IotLabelComposables.content,
    )
}

@Composable
fun IotIndicatorScreen(
    model: IotIndicatorViewModel = viewModel(),
) {
    IotIndicator(state = model.state.collectAsStateValue())
}
