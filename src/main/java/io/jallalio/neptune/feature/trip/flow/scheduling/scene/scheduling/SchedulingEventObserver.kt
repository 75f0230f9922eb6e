/*
 * Turns each UiEvent from the SchedulingViewModel into a UI action on the scheduling fragment: it
 * opens the time picker or the alternative departures dialog, shows an error popup on the
 * activity, or navigates up.
 */
package io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling

import app.animation.showDialogIfMissing
import androidx.navigation.fragment.NavHostFragment
import app.util.android.PopupHelper.showErrorPopup
import scheduling.ui.TimePickerFragmentFactory

class SchedulingEventObserver(
    private val schedulingFragment: SchedulingFragment,
) : (SchedulingViewModel.UiEvent) -> Unit {
    override fun invoke(event: SchedulingViewModel.UiEvent) {
        // The dialog branches pass factories instead of built dialogs, so nothing is constructed
        // unless showDialogIfMissing calls them.
        when (event) {
            is SchedulingViewModel.UiEvent.SelectTime -> schedulingFragment.showDialogIfMissing(
                tag = "SCHEDULING_TIME_PICKER_DIALOG",
                createDialog = TimePickerFragmentFactory(
                    schedulingFragment,
                    event.currentSelectedHour,
                    event.currentSelectedMinute
                )
            )

            is SchedulingViewModel.UiEvent.ShowRequestTripError -> schedulingFragment.also {
                // requireActivity throws if the fragment is detached when the event arrives.
                it.requireActivity().showErrorPopup(event.titleResId, event.descriptionResId, ErrorPopupConfigurer)
            }

            is SchedulingViewModel.UiEvent.NavigateBack -> schedulingFragment.also {
                // Moves up from this fragment's own navigation destination.
                NavHostFragment.findNavController(it).navigateUp()
            }

            is SchedulingViewModel.UiEvent.ShowAlternativeDepartures -> schedulingFragment.showDialogIfMissing(
                tag = "ALTERNATIVE_DEPARTURES_DIALOG",
                createDialog = AlternativeDeparturesOptionsProvider(event, schedulingFragment)
            )
        }
    }
}
