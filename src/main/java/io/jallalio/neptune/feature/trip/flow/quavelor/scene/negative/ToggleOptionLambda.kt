/*
 * State reducer that flips the checked flag of one feedback option and returns a copied view
 * state, leaving every other option and every other field as it was.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions as FeedbackOptionsViewState

internal class ToggleOptionLambda(private val option: FeedbackOption) : (
        FeedbackOptionsViewState,
    ) -> FeedbackOptionsViewState {

    override fun invoke(
        currentViewState: FeedbackOptionsViewState,
    ): FeedbackOptionsViewState {
        return currentViewState.copy(
            feedbackOptionStates = currentViewState.feedbackOptionStates.map { feedbackOptionState ->
                when (feedbackOptionState.option) {
                    // Matched by equality with the bound option: with A unchecked and B checked,
                    // toggling A gives A checked and B still checked; every equal entry flips.
                    option -> feedbackOptionState.copy(isChecked = !feedbackOptionState.isChecked)
                    else -> feedbackOptionState
                }
            },
        )
    }
}
