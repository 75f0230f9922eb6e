/*
 * Shows a Street View panorama of the trip's pickup stop under a top bar that holds only an up
 * button. The route reads state and one-off navigation actions from the view model and turns each
 * action into the matching caller callback. The screen lays out the bar and the content, and the
 * content chooses between an empty box and the panorama. Even the up button goes through the view
 * model: it posts NavigateUp, which the route then hands back to onNavigateUp.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.maps.StreetViewPanoramaOptions
import app.loading.barWithTitle as AppBar
import app.ui.NavigateUpButton
import app.loading.ScrollingScaffold as TopBarScaffold
import app.animation.observeValueInCompose
import app.lifecycle.compose.collectAsStateWhenStarted
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview.PickupStopPreviewViewModel.ViewAction
import io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview.PickupStopPreviewViewModel.ViewState
import app.location.toLatLng
import com.google.android.gms.maps.model.StreetViewSource
import ui.autofill.semanticsAutofillId
import com.google.maps.android.compose.streetview.StreetView
import app.theme.MaterialTheme.LocalColors

@Composable
fun PickupStopPreviewScreen(
    state: PickupStopPreviewViewModel.ViewState,
    onNavigateUp: () -> Unit,
) {
    TopBarScaffold(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        topBar = { elevation -> PickupStopNavIcon(elevation = elevation, onNavigateUp = onNavigateUp) },
        backgroundColor = LocalColors.current.surfaceDefault,
        content = {
            PickupStopContent(
                modifier = Modifier.weight(1f),
                state = state,
            )
        },
    )
}

@Composable
fun PickupStopPreviewRoute(
    model: PickupStopPreviewViewModel = viewModel(),
    onNavigateUp: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val state = model.viewState.collectAsStateWhenStarted()

    // Each posted view action is sent to the matching navigation callback, and the when covers
    // both actions, so any new ViewAction must be handled here too.
    model.viewAction.observeValueInCompose { viewAction ->
        when (viewAction) {
            ViewAction.NavigateUp -> onNavigateUp()
            ViewAction.NavigateBack -> onNavigateBack()
        }
    }

    PickupStopPreviewScreen(
        state = state.value,
        onNavigateUp = model::onNavigateUp,
    )
}

@Composable
fun PickupStopContent(
    modifier: Modifier = Modifier,
    state: PickupStopPreviewViewModel.ViewState,
) {
    when (state) {
        is ViewState.Set -> {
            // The location is converted outside the options factory on each recomposition. The
            // panorama opens on outdoor imagery only, and the user can pan and zoom but cannot
            // move to neighbouring panoramas.
            val latLng = state.location.toLatLng()
            StreetView(
                modifier = modifier.semanticsAutofillId(
                    R.string.pickupStopPreview_streetView_contentDescription,
                    mergeDescendants = false,
                ),
                streetViewOptionsFactory = {
                    StreetViewPanoramaOptions().position(latLng, StreetViewSource.OUTDOOR)
                },
                isPanningGesturesEnabled = true,
                isStreetNamesEnabled = true,
                isUserNavigationEnabled = false,
                isZoomGesturesEnabled = true,
            )
        }
        ViewState.Initial -> Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Nothing is shown until the pickup stop location is known.
        }
    }
}

@Composable
fun PickupStopNavIcon(elevation: Dp, onNavigateUp: () -> Unit) {
    // The empty title leaves the bar with only the up button, and the scaffold's elevation is
    // passed on as the bar's tonal elevation.
    AppBar(
        title = {},
        navigationIcon = { NavigateUpButton(onNavigateUp = onNavigateUp) },
        tonalElevation = elevation,
    )
}
