/*
 * Builds the screen-reader label for the before-pickup walk time. It spells the minute count out
 * in the device's current locale and sets it as the node's content description.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter

import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import util.currentLocale

class BeforePickupMinutesSemantics(
    private val state: TripTimelineFooterForBeforePickupViewModel.ViewState,
    private val context: Context,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // WIDE width writes the unit in full, so 5 in English becomes "5 minutes" and not an
        // abbreviation.
        val formatted = MeasureFormat.getInstance(context.currentLocale(), MeasureFormat.FormatWidth.WIDE)
            .format(Measure(state.walkToDestinationEtaInMinutes, MeasureUnit.MINUTE))

        semantics.contentDescription = formatted
    }
}
