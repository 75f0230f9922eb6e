package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

/**
 * A reference to update the "Other reasons" feedback option state.
 */
class OtherReasonsClickReference(private val model: NegativeQuaveLorViewModel) : () -> Unit {
    /**
     * Each call flips isChecked, so two clicks restore the previous state.
     */
    override fun invoke() {
        model.onOtherReasonsOptionClick()
    }
}
