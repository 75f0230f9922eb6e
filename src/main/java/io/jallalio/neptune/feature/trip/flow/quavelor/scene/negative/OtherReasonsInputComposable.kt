/*
 * Composable that shows the other-reasons option by delegating to OtherReasonsOption, passing its
 * state, enabled flag and the submit and text-change callbacks through unchanged.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions.OtherReasonsState as OtherReasonsInputState

@Composable
private fun OtherReasonsInputComposable(
    modifier: Modifier,
    viewState: OtherReasonsInputState,
    isEnabled: Boolean,
    onSubmitClick: () -> Unit,
    onInputValueChange: (String) -> Unit,
) {
    OtherReasonsOption(modifier, viewState, isEnabled, onSubmitClick, onInputValueChange)
}
