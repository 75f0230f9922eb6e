/*
 * Refreshes the fragment's child fragments from the captured state, then expands the bottom sheet,
 * handing setExpanded a PostLayoutAction for that state.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

internal class ExpandOverviewSheetAction(
  private val fragment: QuaraDexFragment,
  private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
  override fun invoke() {
    fragment.updateChildFragments(state)
    fragment.bottomSheetBehavior.setExpanded(true, PostLayoutAction(fragment, state))
  }
}
