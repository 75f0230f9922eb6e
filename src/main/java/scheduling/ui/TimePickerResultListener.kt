package scheduling.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingTimePickerDialog
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel
import app.action2.Action2

class TimePickerResultListener(
		private val fragment: SchedulingFragment
) : FragmentResultListener {
	override fun onFragmentResult(requestKey: String, bundle: Bundle) {
		when (val result = bundle.getParcelableCompat("SchedulingTimePickerDialogResult", SchedulingTimePickerDialog.Result::class)) {
			SchedulingTimePickerDialog.Result.Canceled, null -> Unit
			is SchedulingTimePickerDialog.Result.Set -> {
				val model = fragment.viewModel
				// Tracking runs before the state check, so it is recorded even when the state is
				// neither TimeSet nor TimeUnset and the call throws.
				model.analyticsHelper.trackEvent(Action2.ActionSelectTime)
				// Keeps the selected day and replaces only hour and minute
				when (val state = model.state.value) {
					is SchedulingViewModel.ViewState.TimeSet -> {
						val time = state.selection.dateTime.withHour(result.hour).withMinute(result.minute)
						// The new view state is rebuilt from the edited time, not copied from the
						// old state. A Canceled result leaves the state unchanged.
						model.state.value = model.toTimeSet(time)
					}
					is SchedulingViewModel.ViewState.TimeUnset -> {
						val time = state.selection.dateTime.withHour(result.hour).withMinute(result.minute)
						model.state.value = model.toTimeSet(time)
					}
					else -> throw IllegalArgumentException("Can't handle $state when selectTime")
				}
			}
		}
	}
}
