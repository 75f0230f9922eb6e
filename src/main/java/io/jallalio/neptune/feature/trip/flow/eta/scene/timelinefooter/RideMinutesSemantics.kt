/*
 * Gives the ride-stage walk time a spoken label. It formats the minutes in the current locale with
 * the full unit word and stores the result as the node's content description.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import util.currentLocale

class RideMinutesSemantics(
    private val state: TripTimelineFooterForRideViewModel.ViewState,
    private val context: Context,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // WIDE width turns 12 into "12 minutes" in English, which a screen reader can say
        // naturally.
        val formatted = MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.WIDE)
            .format(Measure(state.walkToDestinationEtaInMinutes, MeasureUnit.MINUTE))

        semantics.contentDescription = formatted
    }
}
