/*
 * Function object that forwards each other-reasons input change to the view model's
 * onOtherReasonsInputChange.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

internal class OnOtherReasonsInputValueChange(private val viewModel: NegativeQuaveLorViewModel) : (String) -> Unit {

    override fun invoke(input: String) {
        viewModel.onOtherReasonsInputChange(input)
    }
}
