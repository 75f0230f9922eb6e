/*
 * Finishes a sheet animation by cancelling the fragment's pending transition and then applying the
 * target view state with false as the flag.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

class CollapseSheetAction(
    private val fragment: QuaraDexFragment,
    private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
    override fun invoke() {
        this.fragment.cancelPendingTransition()
        QuaraDexFragment.applyViewState(this.fragment, this.state, false)
    }
}
