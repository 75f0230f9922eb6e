package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a NegativeQuaveLorViewModel receiver; arity 0 matches the "()V" signature of
 * onOtherReasonsClick.
 */
internal class OnOtherReasonsClick(model: NegativeQuaveLorViewModel) :
    () -> Unit,
    FunctionReferenceImpl(
        0,
        model,
        NegativeQuaveLorViewModel::class.java,
        "onOtherReasonsClick",
        "onOtherReasonsClick()V",
        0,
    ) {
    /**
     * Replaces the whole view state with a fresh OtherReasonsViewState instead of updating the
     * loaded state.
     */
    override fun invoke() {
        (receiver as NegativeQuaveLorViewModel).setViewState(
            NegativeQuaveLorViewModel.ViewState.OtherReasonsViewState()
        )
    }
}
