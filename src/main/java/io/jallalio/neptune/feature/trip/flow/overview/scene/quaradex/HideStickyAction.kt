/*
 * Hides the sticky bottom container while keeping its layout space, cancels the pending
 * transition, and then runs the caller's completion callback.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import android.view.View

class HideStickyAction(
    private val fragment: QuaraDexFragment,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fragment.binding32.stickyBottomContainer.visibility = View.INVISIBLE
        fragment.cancelPendingTransition()
        onComplete()
    }
}
