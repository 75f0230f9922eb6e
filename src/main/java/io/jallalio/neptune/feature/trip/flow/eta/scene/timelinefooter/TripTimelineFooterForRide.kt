/*
 * Draws the ride-stage trip footer: a surface rounded only at the bottom, a row with the
 * walk-to-destination title and its minute count, and the destination address below.
 * RideFooterWithViewModel collects the view state and a transition progress flow and passes both
 * to RideFooter. RideFooter feeds progress into the withTransitionProgress modifier of every text.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.jallalio.neptune.R
import kotlinx.coroutines.flow.StateFlow
import app.lifecycle.compose.collectAsStateWhenStarted
import app.ui.corner.CornerSurface
import app.ui.corner.CornerMode
import app.theme.MaterialTheme.LocalTypography
import trip.overview.scene.ColorTokens
import transition.withTransitionProgress
import util.currentLocale

/**
 * Uses only its parameters and composition locals, so each new state or progress value recomposes
 * it with fresh text.
 */
@Composable
fun RideFooter(
    modifier: Modifier = Modifier,
    state: TripTimelineFooterForRideViewModel.ViewState,
    progress: Float,
) {
    val context = LocalContext.current
    val typography = LocalTypography.current
    // Horizontal and bottom insets come from the shared ColorTokens padding values.
    CornerSurface(
        modifier = modifier.padding(
            start = ColorTokens.horizontalPadding, end = ColorTokens.horizontalPadding, bottom = ColorTokens.bottomPadding
        ),
        mode = CornerMode.OnlyBottom
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
            ) {
                // Weight 1f gives the title all the width the minutes text leaves, which pushes
                // the minutes to the row's end.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .withTransitionProgress(progress)
                        .padding(start = 16.dp, end = 8.dp),
                    text = stringResource(R.string.tripTimetable_walkToDestination_title),
                    style = typography.bodyMNormal
                )
                // SHORT width is the abbreviated visible form, for example 12 shown as "12 min" in
                // English. The semantics block below supplies the WIDE spoken form.
                val walkText = MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.SHORT)
                    .format(Measure(state.walkToDestinationEtaInMinutes, MeasureUnit.MINUTE))
                Text(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 16.dp, bottom = 0.dp)
                        .withTransitionProgress(progress)
                        .semantics { RideMinutesSemantics(state, context).invoke(this) },
                    text = walkText,
                    style = typography.bodyMNormal
                )
            }
            // The address sits under the row in the stronger text style.
            Text(
                modifier = Modifier
                    .withTransitionProgress(progress)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                text = state.destinationAddress,
                style = typography.bodyMStrong
            )
        }
    }
}

/**
 * The default model comes from viewModel(), so callers get the instance scoped to the current
 * ViewModelStoreOwner unless they pass their own.
 */
@Composable
fun RideFooterWithViewModel(
    modifier: Modifier = Modifier,
    quaraDexTransitionProgress: StateFlow<Float>,
    model: TripTimelineFooterForRideViewModel = viewModel(),
) {
    // Both values are read through delegation, so each new emission from either flow recomposes
    // this function and redraws RideFooter with the latest state and progress.
    val state by model.state.collectAsStateWhenStarted()
    val progress by quaraDexTransitionProgress.collectAsStateWhenStarted()

    RideFooter(modifier = modifier, state = state, progress = progress)
}
