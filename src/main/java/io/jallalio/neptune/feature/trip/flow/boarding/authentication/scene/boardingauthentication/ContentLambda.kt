/*
 * Renders the boarding authentication sheet with the last visible state, so when the view model
 * switches to Hidden the sheet keeps its previous content while transitionAlpha sets its opacity.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.UiState
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel.UiState.Hidden
import androidx.compose.ui.draw.alpha

@Composable
internal fun BoardingAuthenticationCard(
    uiState: BoardingAuthenticationViewModel.UiState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    transitionAlpha: State<Float>,
) {
    // Remembers the last state that was not hidden.
    var localUiState by remember { mutableStateOf<UiState>(Hidden()) }
    // A Hidden input is never stored, so before any visible state arrives the sheet receives the
    // default Hidden().
    if (uiState !is Hidden) {
        localUiState = uiState
    }

    // Reading transitionAlpha.value here recomposes this function on each alpha change.
    BoardingAuthenticationSheet(
        modifier = Modifier.alpha(transitionAlpha.value),
        uiState = localUiState,
        onPrimaryAction = onPrimaryAction,
        onSecondaryAction = onSecondaryAction,
    )
}
