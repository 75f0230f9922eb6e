package sollatia

import android.view.View
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackFragment
import v4.navigation

internal class SubmitClickListener(private val fragment: LegacyFeedbackFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Marking the trip completed and clearing focus happen only if popping back succeeded;
        // otherwise the click does nothing.
        if (fragment.navigation.popBack()) {
            val viewModel = fragment.viewModel()
            viewModel.storeFeedbackCompletedUseCase.repository.markCompleted(viewModel.tripId)
            fragment.softInputUtil.cancelFocus()
        }
    }
}
