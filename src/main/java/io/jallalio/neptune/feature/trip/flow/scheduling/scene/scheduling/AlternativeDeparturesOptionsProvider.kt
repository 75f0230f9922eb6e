/*
 * Builds the options dialog that offers alternative departure times. It localizes the event's
 * title and description with the fragment's current locale, then maps each TemporalPhase in the
 * event, in list order, to a text option whose wording depends on the day the departure falls on.
 * The class is itself a zero-argument function returning the dialog, so the event observer can
 * pass it as a factory and it is only invoked when the dialog is built. Every part reads the
 * fragment's context through requireContext, which throws if the fragment is not attached when
 * invoke runs.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import app.datetime.formatZonedDateTime
import app.datetime.formatZonedTime
import app.syreno.EmoOptionsDialog
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import app.locale.LocaleUtils

class AlternativeDeparturesOptionsProvider(
    private val event: SchedulingViewModel.UiEvent.ShowAlternativeDepartures,
    private val schedulingFragment: SchedulingFragment,
) : () -> EmoOptionsDialog {
    /**
     * The request key is the same string the observer uses as the dialog tag. Because the when
     * below has no else branch and its result is used as the option, each TemporalPhase kind needs
     * its own branch, and an empty alternativeDepartures list yields a dialog with no options.
     */
    override operator fun invoke(): EmoOptionsDialog = EmoOptionsDialog.buildInstance(
        requestKey = "ALTERNATIVE_DEPARTURES_DIALOG",
        titleText = LocaleUtils.localized(event.title, LocaleUtils.currentLocale(schedulingFragment.requireContext())),
        descriptionText = LocaleUtils.localized(event.description, LocaleUtils.currentLocale(schedulingFragment.requireContext())),
        dismissButtonTextResId = event.dismissButtonResId,
        options = event.alternativeDepartures.mapTo(ArrayList()) { phase ->
            when (phase) {
                is TemporalPhase.BeforeToday,
                is TemporalPhase.AfterTomorrow -> {
                    // Days before today or after tomorrow have no relative-day wording, so the
                    // text carries the formatted date-time as well as the time, both filled into
                    // one format string.
                    EmoOptionsDialog.EmoOption.TextOption(
                        displayText = schedulingFragment.requireContext().getString(
                            R.string.scheduling_alternativeDeparture_departure,
                            phase.dateTime.formatZonedDateTime(schedulingFragment.requireContext(), false),
                            phase.dateTime.formatZonedTime(
                                schedulingFragment.requireContext(),
                                LocaleUtils.currentLocale(schedulingFragment.requireContext())
                            )
                        ),
                        contentDescription = schedulingFragment.requireContext().getString(
                            R.string.scheduling_alternativeDeparture_departure_contentDescription,
                            phase.dateTime.formatZonedDateTime(schedulingFragment.requireContext(), false),
                            phase.dateTime.formatZonedTime(
                                schedulingFragment.requireContext(),
                                LocaleUtils.currentLocale(schedulingFragment.requireContext())
                            )
                        )
                    )
                }

                is TemporalPhase.Today -> {
                    // Today needs only the time, which is filled into a today-specific string; the
                    // content description uses a separate resource so screen readers get their own
                    // phrasing.
                    EmoOptionsDialog.EmoOption.TextOption(
                        displayText = schedulingFragment.requireContext().getString(
                            R.string.scheduling_alternativeDeparture_departure_today,
                            phase.dateTime.formatZonedTime(
                                schedulingFragment.requireContext(),
                                LocaleUtils.currentLocale(schedulingFragment.requireContext())
                            )
                        ),
                        contentDescription = schedulingFragment.requireContext().getString(
                            R.string.scheduling_alternativeDeparture_departure_today_contentDescription,
                            phase.dateTime.formatZonedTime(
                                schedulingFragment.requireContext(),
                                LocaleUtils.currentLocale(schedulingFragment.requireContext())
                            )
                        )
                    )
                }

                is TemporalPhase.Tomorrow -> {
                    // Tomorrow follows the same pattern as today, with the time alone placed in
                    // the tomorrow resources.
                    EmoOptionsDialog.EmoOption.TextOption(
                        displayText = schedulingFragment.requireContext().getString(
                            R.string.scheduling_alternativeDeparture_departure_tomorrow,
                            phase.dateTime.formatZonedTime(
                                schedulingFragment.requireContext(),
                                LocaleUtils.currentLocale(schedulingFragment.requireContext())
                            )
                        ),
                        contentDescription = schedulingFragment.requireContext().getString(
                            R.string.scheduling_alternativeDeparture_departure_tomorrow_contentDescription,
                            phase.dateTime.formatZonedTime(
                                schedulingFragment.requireContext(),
                                LocaleUtils.currentLocale(schedulingFragment.requireContext())
                            )
                        )
                    )
                }
            }
        }
    )
}
