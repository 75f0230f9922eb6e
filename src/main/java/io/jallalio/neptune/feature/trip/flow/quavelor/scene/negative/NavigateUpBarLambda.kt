/*
 * Composable that renders the cancel button section by passing its modifier, view state and cancel
 * callback straight through to CancelButtonSection.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.NegativeQuaveLorViewState

@Composable
private fun NavigateUpBarLambda(
    modifier: Modifier,
    viewState: NegativeQuaveLorViewState,
    onCancelClick: () -> Unit,
) {
    CancelButtonSection(modifier, viewState, onCancelClick)
}
