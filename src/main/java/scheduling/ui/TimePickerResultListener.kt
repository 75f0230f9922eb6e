package scheduling.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import extensions.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingTimePickerDialog
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel
import tracking.Action

class TimePickerResultListener(
		private val fragment: SchedulingFragment
) : FragmentResultListener {
	override fun onFragmentResult(requestKey: String, bundle: Bundle) {
		when (val result = getParcelableCompat(bundle, "SchedulingTimePickerDialogResult", SchedulingTimePickerDialog.Result::class)) {
			SchedulingTimePickerDialog.Result.Canceled -> Unit
			is SchedulingTimePickerDialog.Result.Set -> {
				val model = fragment.getViewModel()
				// Tracking runs before the state check, so it is recorded even when the state is
				// neither Selected nor Editing and the call throws.
				model.tracker.track(Action.ActionSelectTime)
				// Keeps the selected day and replaces only hour and minute
				when (val state = model.viewState.value) {
					is SchedulingViewModel.ViewState.Selected -> {
						val time = state.phase.dateTime.withHour(result.hour).withMinute(result.minute)
						// The new view state is rebuilt from the edited time, not copied from the
						// old state. A Canceled result leaves the state unchanged.
						model.viewState.value = SchedulingViewModel.stateForTime(model, time)
					}
					is SchedulingViewModel.ViewState.Editing -> {
						val time = state.phase.dateTime.withHour(result.hour).withMinute(result.minute)
						model.viewState.value = SchedulingViewModel.stateForTime(model, time)
					}
					else -> throw IllegalArgumentException("Can't handle $state when selectTime")
				}
			}
		}
	}
}
