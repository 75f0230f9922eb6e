package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnCancelClick(model: NegativeQuaveLorViewModel) :
    () -> Unit,
    FunctionReferenceImpl(
        0,
        model,
        NegativeQuaveLorViewModel::class.java,
        "onCancelClick",
        "onCancelClick()V",
        0,
    ) {
    /**
     * Only navigates back; the view state, including selected options, is left unchanged.
     */
    override fun invoke() {
        (receiver as NegativeQuaveLorViewModel).navigateBack()
    }
}
