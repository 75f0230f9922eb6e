/*
 * Models a bottom sheet's position, with Settled grouping the three resting states apart from
 * Moving and Unknown.
 */
package io.jallalio.neptune.shared.trip.flow.core.model

sealed class BottomSheetState {

    sealed class Settled : BottomSheetState() {
        data object Collapsed : Settled()
        data object HalfExpanded : Settled()
        data object Expanded : Settled()
    }

    data object Unknown : BottomSheetState()

    data object Moving : BottomSheetState()
}
