/*
 * Applies the view state to the fragment at once, with no animation and true as the flag.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

class ShowSheetAction(
    private val fragment: QuaraDexFragment,
    private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
    override fun invoke() {
        QuaraDexFragment.applyViewState(this.fragment, this.state, true)
    }
}
