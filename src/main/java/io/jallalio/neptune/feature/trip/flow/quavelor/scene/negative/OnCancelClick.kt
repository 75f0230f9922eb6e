/*
 * Exposes navigateBack of the given view model as a no-argument click handler.
 */
package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

internal class OnCancelClick(private val model: NegativeQuaveLorViewModel) : () -> Unit {
    override fun invoke() {
        model.navigateBack()
    }
}
