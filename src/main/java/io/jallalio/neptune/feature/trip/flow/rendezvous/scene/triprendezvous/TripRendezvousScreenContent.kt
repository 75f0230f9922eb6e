/*
 * Renders the rendezvous sheet with a fade driven by the alpha state, while holding the last
 * visible state in remembered state.
 */
package io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

internal class TripRendezvousScreenContent(
    private val state: TripRendezvousViewModel.ViewState,
    private val onClick: () -> Unit,
    private val alpha: State<Float>
) {

    @Composable
    operator fun invoke() {
        // Keeps showing the last non-hidden state while the sheet fades out.
        val viewState = remember {
            mutableStateOf<TripRendezvousViewModel.ViewState>(TripRendezvousViewModel.ViewState.Hidden)
        }
        // A Hidden input leaves the remembered value as it is. If the state goes Manual then
        // Hidden, the sheet still draws Manual while alpha fades. Before any non-Hidden state
        // arrives, it draws Hidden.
        if (state !is TripRendezvousViewModel.ViewState.Hidden) {
            viewState.value = state
        }
        TripRendezvousSheet(
            Modifier.alpha(alpha.value),
            viewState.value,
            onClick
        )
    }
}
