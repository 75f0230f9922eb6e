package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.fragment.app.Fragment
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime
import app.locale.LocaleUtils
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import trip.flow.alerts.TripRejectionPrebookedDialog

internal class TripRejectionPrebookedDialogProvider(
    private val prebooked: TripAlertsViewModel.TripAlertAction.DepartureAction.Prebooked,
    private val fragment: TripAlertsFragment,
) : () -> Fragment {

    /**
     * Title and content description follow the same branches but use separate strings, so a screen
     * reader can hear a different wording than the visible title.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(): Fragment {
        // The context is read once, so the fragment must already be attached.
        val context = fragment.requireContext()
        val departure = prebooked.departure

        return TripRejectionPrebookedDialog.newInstance(
            tag = "TRIP_REJECTION_PREBOOKED_DIALOG",
            title = when (departure) {
                is TemporalPhase.AfterTomorrow, is TemporalPhase.BeforeToday -> context.getString(
                    R.string.tripRejectionPrebooked_title,
                    formatZonedDateTime(departure.dateTime, context, false),
                    formatZonedTime(departure.dateTime, context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Today -> context.getString(
                    R.string.tripRejectionPrebooked_title_today,
                    formatZonedTime(departure.dateTime, context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Tomorrow -> context.getString(
                    R.string.tripRejectionPrebooked_title_tomorrow,
                    formatZonedTime(departure.dateTime, context, LocaleUtils.getLocale(context)),
                )
            },
            contentDescription = when (departure) {
                is TemporalPhase.AfterTomorrow, is TemporalPhase.BeforeToday -> context.getString(
                    R.string.tripRejectionPrebooked_title_contentDescription,
                    formatZonedDateTime(departure.dateTime, context, false),
                    formatZonedTime(departure.dateTime, context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Today -> context.getString(
                    R.string.tripRejectionPrebooked_title_today_contentDescription,
                    formatZonedTime(departure.dateTime, context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Tomorrow -> context.getString(
                    R.string.tripRejectionPrebooked_title_tomorrow_contentDescription,
                    formatZonedTime(departure.dateTime, context, LocaleUtils.getLocale(context)),
                )
            },
        )
    }
}
