package scheduling.ui

import androidx.fragment.app.Fragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingTimePickerDialog
import androidx.core.os.bundleOf
import app.action2.Action2

class TimePickerFragmentFactory(
		private val fragment: SchedulingFragment,
		private val hour: Int,
		private val minute: Int
) : () -> Fragment {

	/**
	 * Tracking fires on every invoke, once per dialog created.
	 */
	override fun invoke(): Fragment {
		fragment.viewModel.analyticsHelper.trackEvent(Action2.ActionOpenTimeSelection)
		return SchedulingTimePickerDialog().apply {
			// Hour and minute are fixed when the factory is built, so the picker opens at that
			// time even if the state changed since.
			arguments = bundleOf(
					"SchedulingTimePickerDialogRequest" to "REQUEST_KEY_SCHEDULING_FRAGMENT_TIME_PICKER",
					"SchedulingTimePickerDialogRequestHour" to hour,
					"SchedulingTimePickerDialogRequestMinute" to minute
			)
		}
	}
}
