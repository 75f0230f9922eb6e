package scheduling.ui

import androidx.fragment.app.Fragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingTimePickerDialog
import m3.f_2
import tracking.Action

class TimePickerFragmentFactory(
		private val fragment: SchedulingFragment,
		private val hour: Int,
		private val minute: Int
) : () -> Fragment {

	/**
	 * Tracking fires on every invoke, once per dialog created.
	 */
	override fun invoke(): Fragment {
		fragment.getViewModel().tracker.track(Action.ActionOpenTimeSelection)
		return SchedulingTimePickerDialog().apply {
			// Hour and minute are fixed when the factory is built, so the picker opens at that
			// time even if the state changed since.
			arguments = f_2.a(
					"SchedulingTimePickerDialogRequest" to "REQUEST_KEY_SCHEDULING_FRAGMENT_TIME_PICKER",
					"SchedulingTimePickerDialogRequestHour" to hour,
					"SchedulingTimePickerDialogRequestMinute" to minute
			)
		}
	}
}
