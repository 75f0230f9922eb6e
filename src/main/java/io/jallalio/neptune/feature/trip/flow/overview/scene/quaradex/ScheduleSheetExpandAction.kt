/*
 * When invoked, passes a RefreshOverviewAction for the captured state to postOnView, so the
 * reapply happens through that action rather than inline.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import app.animation.postOnView

internal class ScheduleSheetExpandAction(
  private val fragment: QuaraDexFragment,
  private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
  override fun invoke() {
    fragment.postOnView(RefreshOverviewAction(fragment, state))
  }
}
