/*
 * Composable that shows the feedback option states by delegating to FeedbackOptionList with the
 * enabled flag and click handler unchanged; a click reports the FeedbackOption itself, not its
 * state.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions.FeedbackOptionState

@Composable
private fun OptionsListComposable(
    modifier: Modifier,
    options: List<FeedbackOptionState>,
    isEnabled: Boolean,
    onOptionClick: (FeedbackOption) -> Unit,
) {
    FeedbackOptionList(modifier, options, isEnabled, onOptionClick)
}
