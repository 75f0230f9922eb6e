/*
 * No-argument click callback bound to one option row: invoking it hands that row's FeedbackOption
 * to the shared onOptionClick handler, so one handler serves every row.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel.ViewState.FeedbackOptions.FeedbackOptionState
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption

private class OptionClickLambda(
    private val onOptionClick: (FeedbackOption) -> Unit,
    private val option: FeedbackOptionState,
) : () -> Unit {

    override fun invoke() {
        onOptionClick(option.option)
    }
}
