/*
 * Draws the trip footer card: a drop-off title and the localized delivery name, then a
 * walk-to-destination row with a minute value, then the destination address. The public composable
 * reads a view model's state and a separate progress flow and passes both to the private content.
 * The progress value becomes the alpha of every text, while the surface gets no alpha of its own,
 * so only the content fades with the transition.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.locale.localizedText

import app.lifecycle.compose.collectAsStateWhenStarted
import app.locale.LocaleUtils
import app.theme.MaterialTheme.LocalColors
import app.theme.MaterialTheme.LocalTypography

import io.jallalio.neptune.R

import kotlinx.coroutines.flow.StateFlow

import trip.overview.scene.ColorTokens

/**
 * The view model defaults to the one viewModel() supplies for the current owner, so callers
 * usually pass only the modifier and the progress flow.
 */
@Composable
fun TripTimelineFooter(
    modifier: Modifier = Modifier,
    quaraDexTransitionProgress: StateFlow<Float>,
    model: TripTimelineFooterForBeforePickupViewModel = viewModel(),
) {

    val state by model.state.collectAsStateWhenStarted()
    // The progress value is used directly as alpha, so 0 leaves the texts invisible and 1 shows
    // them fully. Each new value recomposes the content.
    val timelineProgress by quaraDexTransitionProgress.collectAsStateWhenStarted()

    TripTimelineFooterContent(
        modifier = modifier,
        state = state,
        alpha = timelineProgress,
    )
}

@Composable
private fun TripTimelineFooterContent(
    modifier: Modifier = Modifier,
    state: TripTimelineFooterForBeforePickupViewModel.ViewState,
    alpha: Float,
) {

    // The context is read once and used both for the current locale and for the semantics of the
    // minutes text.
    val context = LocalContext.current

    Surface(
        modifier = modifier.padding(horizontal = ColorTokens.horizontalPadding),
        color = LocalColors.current.surfaceDefault,
        elevation = ColorTokens.elevation
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.tripTimetable_dropOff_title),
                modifier = Modifier
                    .alpha(alpha = alpha)
                    .padding(horizontal = 16.dp),
                style = LocalTypography.current.bodyMNormal,
            )

            // The map is looked up with the current locale. It stays empty until the view model
            // has seen a delivery stop.
            Text(
                text = localizedText(state.localizedDeliveryAddress, LocaleUtils.currentLocale(context)),
                modifier = Modifier
                    .alpha(alpha = alpha)
                    .padding(horizontal = 16.dp),
                style = LocalTypography.current.bodyMStrong,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all the width the minutes text leaves, so a long
                // title wraps instead of pushing the value off the row.
                Text(
                    text = stringResource(R.string.tripTimetable_walkToDestination_title),
                    modifier = Modifier
                        .weight(weight = 1f)
                        .alpha(alpha = alpha)
                        .padding(start = 16.dp, end = 8.dp),
                    style = LocalTypography.current.bodyMNormal,
                )

                // MeasureFormat with SHORT width renders the count in the locale's short unit
                // form, for example 5 gives 5 min in English. The count is 0 before any trip data.
                Text(
                    text = MeasureFormat.getInstance(LocaleUtils.currentLocale(context), MeasureFormat.FormatWidth.SHORT)
                        .format(Measure(state.walkToDestinationEtaInMinutes, MeasureUnit.MINUTE)),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .alpha(alpha = alpha)
                        .semantics(
                            properties = io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.BeforePickupMinutesSemantics(state, context),
                        ),
                    style = LocalTypography.current.bodyMNormal,
                )
            }

            // The address is shown as is, and is empty until trip info with a delivery stop
            // arrives.
            Text(
                text = state.destinationAddress,
                modifier = Modifier
                    .alpha(alpha = alpha)
                    .padding(horizontal = 16.dp),
                style = LocalTypography.current.bodyMStrong,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
