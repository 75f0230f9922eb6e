/*
 * Renders the delivered-trip header card: an illustration, then a centered title and a centered
 * description, each taken from a resource ID in the state. TripTimelineHeaderForModel observes the
 * view model's LiveData and passes the latest state to TripTimelineHeader. Until the LiveData
 * emits, it uses an OnTime state built from the model's holidayThemeEnabled flag.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.corner.CornerMode
import app.ui.corner.CornerSurface
import app.loading.StepperDefaults
import app.theme.MaterialTheme.LocalTypography
import trip.overview.scene.ColorTokens

@Composable
fun TripTimelineHeader(
    modifier: Modifier = Modifier,
    state: TripTimelineHeaderForDeliveredTripViewModel.TimelineHeaderState
) {
    // Padding is appended to the caller's modifier, so it adds to any spacing the caller set. Only
    // the top corners are rounded, and the top inset uses the bottomPadding token.
    CornerSurface(
        modifier = modifier.padding(
            start = ColorTokens.horizontalPadding,
            top = ColorTokens.bottomPadding,
            end = ColorTokens.horizontalPadding,
        ),
        mode = CornerMode.OnlyTop,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // All three values are resource IDs resolved below, so the state must hold valid
            // drawable and string IDs.
            val stateTitle = state.titleResId

            val stateIllustration =
                state.illustrationResId

            val stateDescription =
                state.descriptionResId

            // A null contentDescription makes accessibility services skip the image. The clip
            // rounds only the top corners, like the surface's OnlyTop mode.
            Image(
                painter = painterResource(
                    id = stateIllustration
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = StepperDefaults.DefaultSize.dp, topEnd = StepperDefaults.DefaultSize.dp))
            )
            // The title gets a 20dp gap above it. The description below has no top padding, so it
            // sits directly under the title.
            Text(
                text = stringResource(stateTitle),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.titleMStrong
            )
            Text(
                text = stringResource(stateDescription),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = LocalTypography.current.bodySNormal
            )
        }
    }
}

@Composable
fun TripTimelineHeaderForModel(
    modifier: Modifier = Modifier,
    model: TripTimelineHeaderForDeliveredTripViewModel = viewModel()
) {
    // observeAsState returns the OnTime fallback until the LiveData holds a value. After that,
    // each emission updates the delegated state and triggers recomposition.
    val state by model.viewState.observeAsState(
        TripTimelineHeaderForDeliveredTripViewModel.TimelineHeaderState.OnTime(
            model.holidayThemeEnabled
        )
    )

    TripTimelineHeader(modifier = modifier, state = state)
}
