/*
 * Toggles one feedback option in the loaded state's selected ids each time it is invoked, and
 * behaves as a bound reference to the view model's onOptionClick.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import e50.FeedbackOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnOptionClick(model: NegativeQuaveLorViewModel) :
    (FeedbackOption) -> Unit,
    FunctionReferenceImpl(
        1,
        model,
        NegativeQuaveLorViewModel::class.java,
        "onOptionClick",
        "onOptionClick(Lio/jallalio/neptune/feature/trip/flow/quavelor/client/model/FeedbackOption;)V",
        0,
    ) {
    override fun invoke(option: FeedbackOption) {
        (receiver as NegativeQuaveLorViewModel).updateLoadedState("onOptionClick") { state ->
            val selectedOptions = state.selectedNegativeFeedbackOptionIds.toMutableSet()
            // With selected ids {a, b}, clicking option b leaves {a} and clicking option c gives
            // {a, b, c}; each click also clears any loading error.
            if (selectedOptions.contains(option.id)) {
                selectedOptions.remove(option.id)
            } else {
                selectedOptions.add(option.id)
            }
            state.copy(
                loadingError = null,
                selectedNegativeFeedbackOptionIds = selectedOptions,
            )
        }
    }
}
