/*
 * When invoked, sets the visibility in the map configuration repository to false.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

class ToggleOffAction(
    private val fragment: QuaraDexFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.mapConfigurationRepository.setVisible(false)
    }
}
