/*
 * When invoked, reapplies the captured view state to the fragment, passing true to applyViewState.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

internal class RefreshOverviewAction(
  private val fragment: QuaraDexFragment,
  private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
  override fun invoke() {
    fragment.applyViewState(state, true)
  }
}
