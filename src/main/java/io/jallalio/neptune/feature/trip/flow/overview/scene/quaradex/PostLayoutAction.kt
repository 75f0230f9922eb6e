/*
 * Defers the sheet animation by posting AnimateSheetAction through postOnView instead of running
 * it immediately.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import viewutils.postOnView

class PostLayoutAction(
    private val fragment: QuaraDexFragment,
    private val state: QuaraDexViewModel.ViewState,
) : () -> Unit {
    override fun invoke() {
        this.fragment.postOnView(AnimateSheetAction(this.fragment, this.state))
    }
}
