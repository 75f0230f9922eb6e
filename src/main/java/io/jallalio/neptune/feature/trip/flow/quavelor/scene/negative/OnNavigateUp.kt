/*
 * Acts as a bound reference to the view model's onNavigateUp, but each call instead hands a
 * NavigateUpTransform of that view model to updateViewState.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnNavigateUp(model: NegativeQuaveLorViewModel) :
    () -> Unit,
    FunctionReferenceImpl(
        0,
        model,
        NegativeQuaveLorViewModel::class.java,
        "onNavigateUp",
        "onNavigateUp()V",
        0,
    ) {
    override fun invoke() {
        val viewModel = receiver as NegativeQuaveLorViewModel
        viewModel.updateViewState(NavigateUpTransform(viewModel))
    }
}
