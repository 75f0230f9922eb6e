/*
 * Builds the dialog shown when a prebooked trip is rejected, wording its title and its content
 * description from where the departure falls relative to today. The departure's TemporalPhase
 * picks one of three string resources for each text. A departure before today or after tomorrow
 * gets date plus time, while today and tomorrow get the time alone. Both texts branch the same
 * way, so a change to one branch usually needs the matching change in the other.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.fragment.app.DialogFragment
import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime
import app.locale.LocaleUtils
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import trip.flow.alerts.TripRejectionPrebookedDialog

/**
 * Holds the prebooked departure to describe and the fragment whose context supplies the strings
 * and the locale.
 */
internal class TripRejectionPrebookedDialogProvider(
    private val prebooked: TripAlertsViewModel.TripAlertAction.DepartureAction.Prebooked,
    private val fragment: TripAlertsFragment,
) : () -> DialogFragment {

    @Suppress("ComplexMethod", "LongMethod")
    override fun invoke(): DialogFragment {
        // requireContext throws IllegalStateException if the fragment is not attached, so invoke
        // this only while it is attached.
        val context = fragment.requireContext()
        // Read once into a local so both when expressions branch on the same value.
        val departure = prebooked.departure

        // Neither when has an else branch, so each must cover every TemporalPhase subtype, and a
        // new phase will not compile until both texts handle it. Example: a Today departure fills
        // title_today with one argument, the formatted time, while a BeforeToday departure fills
        // the plain title with two arguments, the formatted date and the formatted time.
        return TripRejectionPrebookedDialog.newInstance(
            tag = "TRIP_REJECTION_PREBOOKED_DIALOG",
            title = when (departure) {
                is TemporalPhase.AfterTomorrow, is TemporalPhase.BeforeToday -> context.getString(
                    R.string.tripRejectionPrebooked_title,
                    departure.dateTime.formatZonedDateTime(context, false),
                    departure.dateTime.formatZonedTime(context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Today -> context.getString(
                    R.string.tripRejectionPrebooked_title_today,
                    departure.dateTime.formatZonedTime(context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Tomorrow -> context.getString(
                    R.string.tripRejectionPrebooked_title_tomorrow,
                    departure.dateTime.formatZonedTime(context, LocaleUtils.getLocale(context)),
                )
            },
            contentDescription = when (departure) {
                is TemporalPhase.AfterTomorrow, is TemporalPhase.BeforeToday -> context.getString(
                    R.string.tripRejectionPrebooked_title_contentDescription,
                    departure.dateTime.formatZonedDateTime(context, false),
                    departure.dateTime.formatZonedTime(context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Today -> context.getString(
                    R.string.tripRejectionPrebooked_title_today_contentDescription,
                    departure.dateTime.formatZonedTime(context, LocaleUtils.getLocale(context)),
                )

                is TemporalPhase.Tomorrow -> context.getString(
                    R.string.tripRejectionPrebooked_title_tomorrow_contentDescription,
                    departure.dateTime.formatZonedTime(context, LocaleUtils.getLocale(context)),
                )
            },
        )
    }
}
