/*
 * Reports the sheet's resting position to the view model. Expanded and half-expanded behaviour
 * states are both reported as Settled.Collapsed. Every other state, such as collapsed or hidden,
 * is reported as Settled.Expanded.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState

class BottomSheetSettledAction(
    private val fragment: QuaraDexFragment,
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        when (fragment.bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> vm.updateBottomSheetState(
                BottomSheetState.Settled.Collapsed,
            )

            BottomSheetBehavior.STATE_HALF_EXPANDED -> vm.updateBottomSheetState(
                BottomSheetState.Settled.Collapsed,
            )

            else -> vm.updateBottomSheetState(BottomSheetState.Settled.Expanded)
        }
    }
}
