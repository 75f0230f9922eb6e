/*
 * Scrolls the bottom sheet's scroll view to its end only when the view state asks for scroll-down;
 * otherwise it does nothing.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import android.view.View

class PeekHeightAction(
    private val fragment: QuaraDexFragment,
    private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
    override fun invoke() {
        if (state.isScrollDown) {
            with(fragment.binding32) {
                bottomSheetScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
