/*
 * Turns a press in the options dialog into a trip request. The pressed position indexes the view
 * model's alternativeTimes departures. The matching trip is requested in Departure selection mode
 * with the response's previousTripId. Other dialog results are ignored.
 */
package scheduling.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel
import logging.Logger
import app.syreno.EmoOptionsDialog

class AlternativeDepartureResultListener(private val fragment: SchedulingFragment) : FragmentResultListener {

	override fun onFragmentResult(requestKey: String, bundle: Bundle) {
		when (val result = EmoOptionsDialog.parseResult(bundle)) {
			is EmoOptionsDialog.Result.OptionPressed -> {
				val model = fragment.viewModel
				val selectedOptionIndex = result.position

				val response = model.alternativeTimes
				// getOrNull yields null for an out-of-range position, so position 3 with two
				// departures goes to the log branch, as does a missing alternativeTimes.
				val trip = response?.departures?.getOrNull(selectedOptionIndex)
				if (response != null && trip != null) {
					model.requestTrip(
							selectionMode = SchedulingViewModel.ViewState.SelectionMode.Departure,
							selection = trip,
							previousTripId = response.previousTripId
					)
				} else
					Logger.log("Failed to handle alternative departure selection because of null alternative departures")
			}
			else -> Unit
		}
	}
}
