/*
 * Binds FeedbackScreen's navigation and result callbacks to a FeedbackFragment: up and back
 * navigation go through the fragment's nav controller, and update results surface as popups on the
 * fragment's activity.
 */
package sollatia

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackFragment
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackScreen
import androidx.navigation.fragment.findNavController
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup

internal class FeedbackContent(
    private val fragment: FeedbackFragment,
) {

    @Composable
    operator fun invoke() {
        // On success the popup is shown, then the screen navigates up; on error only the popup
        // appears and the screen stays.
        FeedbackScreen(
            onNavigateUp = {
                fragment.findNavController().navigateUp()
            },
            onNavigateBack = {
                fragment.findNavController().popBackStack()
            },
            onShowUpdateFeedbackSuccessAndNavigateBack = { title: Int, message: Int ->
                fragment.requireActivity().showSuccessPopup(title, message)
                fragment.findNavController().navigateUp()
            },
            onShowUpdateFeedbackError = { title: Int, message: Int ->
                fragment.requireActivity().showErrorPopup(
                    title, message
                )
            }
        )
    }
}
