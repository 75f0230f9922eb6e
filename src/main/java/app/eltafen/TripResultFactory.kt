/*
 * Turns ZalroNorFlags values read through a SettingsReader into forced trip results.
 * serviceHoursError and orderStatusResult return null when nothing is forced, so callers use the
 * elvis operator to fall back to their own result. applyTestDisplayInfo instead rewrites a success
 * that already exists.
 */
package app.eltafen

import app.config.SettingsReader
import app.valtezo.ZalroNorFlags
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.TripRequestErrorPayload
import java.time.Instant
import java.time.temporal.ChronoUnit

internal class TripResultFactory(val configProvider: SettingsReader) {
    /**
     * takeIf turns a false flag into null, so the let block is skipped and no error is built.
     */
    fun serviceHoursError() = configProvider.readValue(ZalroNorFlags.notWithinServiceHoursForced)
        .takeIf { it }
        ?.let {
            val hours = configProvider.readValue(ZalroNorFlags.notWithinServiceHoursGapHours)
            // A gap of zero or less leaves nextStartOfService null; a gap of 3 gives the current
            // instant plus three hours.
            val nextServiceHours = if (hours > 0) hours else null
            RequestTripResult.Error.NotWithinServiceHours(TripRequestErrorPayload.NotWithinServiceHoursPayload(nextStartOfService = nextServiceHours?.let { Instant.now().plus(it.toLong(), ChronoUnit.HOURS) }))
        }

    /**
     * None maps to null so the caller keeps its own result; because this when has no else, a new
     * variant needs its own branch here.
     */
    fun orderStatusResult() = when (configProvider.readValue(ZalroNorFlags.orderTripForceOrderResultVariant)) {
        ZalroNorFlags.OrderTripResultVariant.None -> null
        ZalroNorFlags.OrderTripResultVariant.TripActive -> OrderTripResult.ActiveTrip
        ZalroNorFlags.OrderTripResultVariant.TimesAreInThePast -> OrderTripResult.Error.TimesAreInThePast
        ZalroNorFlags.OrderTripResultVariant.Unknown -> OrderTripResult.Error.Unknown
    }

    /**
     * When the improbable flag is on, displayInfo is replaced so offers are hidden and a test
     * image is shown; otherwise the input comes back untouched.
     */
    fun applyTestDisplayInfo(requestTripResult: RequestTripResult.Success): RequestTripResult =
        when (requestTripResult) {
            is RequestTripResult.Success -> {
                if (configProvider.readValue(ZalroNorFlags.requestTripForceImprobable)) {
                    // Existing display texts are kept; only an empty map is replaced by the sample
                    // en and de texts.
                    val texts = requestTripResult.displayInfo.displayTexts.ifEmpty {
                        mapOf("en" to DisplayText(header = "We’re nearly fully booked.", text = "Sample text for forced improbable offer"), "de" to DisplayText(header = "Wir sind gerade fast ausgebucht", text = "Beispieltext für forced improbable offer"))
                    }

                    requestTripResult.copy(
                        displayInfo = DisplayInfo(
                            hideOffers = true,
                            displayTexts = texts,
                            imageUrl = "https://img.trip-booking.example/fireworks-test.svg"
                        )
                    )
                } else {
                    requestTripResult
                }
            }

            else -> requestTripResult
        }
}
