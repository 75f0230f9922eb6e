package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import feedback.FeedbackOption
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptionsViewState.FeedbackOptionState

/**
 * Binds one row so that a click reports its inner option to onOptionClick.
 */
private class OptionClickLambda(
    private val onOptionClick: (FeedbackOption) -> Unit,
    private val option: FeedbackOptionState,
) : () -> Unit {

    override fun invoke() {
        onOptionClick(option.option)
    }
}
