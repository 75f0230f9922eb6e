package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

/**
 * The view model's onOtherReasonsClick, bound to its view model.
 */
internal class OnOtherReasonsClick(private val model: NegativeQuaveLorViewModel) : () -> Unit {
    /**
     * Replaces the whole view state with a fresh OtherReasons state instead of updating the
     * loaded state.
     */
    override fun invoke() {
        model.setViewState(
            NegativeQuaveLorViewModel.ViewState.OtherReasons()
        )
    }
}
