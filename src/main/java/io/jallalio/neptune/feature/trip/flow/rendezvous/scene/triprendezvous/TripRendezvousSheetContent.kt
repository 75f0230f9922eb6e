/*
 * Calls TripRendezvousSheet with a fixed modifier, state and click handler, passing them through
 * unchanged.
 */
package io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TripRendezvousSheetContent(
    private val modifier: Modifier,
    private val state: TripRendezvousViewModel.ViewState,
    private val onClick: () -> Unit
) {

    @Composable
    operator fun invoke() {
        TripRendezvousSheet(modifier, state, onClick)
    }
}
