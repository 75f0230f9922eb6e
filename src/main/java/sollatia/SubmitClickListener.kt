/*
 * Click listener that pops the fragment's back stack and, only if something was popped, records
 * feedback as completed for the trip and clears input focus.
 */
package sollatia

import android.view.View
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackFragment
import androidx.navigation.fragment.findNavController

internal class SubmitClickListener(private val fragment: LegacyFeedbackFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.findNavController().popBackStack()) {
            val viewModel = fragment.viewModel
            viewModel.storeFeedbackCompletedOnClient.store(viewModel.tripId)
            fragment.softInputUtil.cancelFocus()
        }
    }
}
