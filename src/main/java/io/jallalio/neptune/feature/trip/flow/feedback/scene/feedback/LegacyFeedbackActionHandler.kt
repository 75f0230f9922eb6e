/*
 * Turns each effect from LegacyFeedbackViewModel into UI work on the owning fragment's activity
 * and navigation. Both success effects show a success popup with the positive or negative dialog
 * strings and then navigate up, which leaves the screen. The error effect only shows an error
 * popup, so the user stays on the screen and can try again. Every branch calls requireActivity,
 * which throws if the fragment is detached, so effects must arrive while it is attached.
 */
package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import androidx.navigation.fragment.findNavController
import io.jallalio.neptune.R
import logging.Logger
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup

internal class LegacyFeedbackActionHandler(
    private val fragment: LegacyFeedbackFragment,
) : (LegacyFeedbackViewModel.Effect) -> Unit {

    override fun invoke(action: LegacyFeedbackViewModel.Effect) {
        Logger.debug("Received action for $action")
        when (action) {
            is LegacyFeedbackViewModel.Effect.ShowPositiveFeedbackSuccessAndNavigateBack -> {
                fragment.requireActivity().showSuccessPopup(
                    R.string.customerFeedbackDialog_positiveSuccessDialog_title,
                    R.string.customerFeedbackDialog_positiveSuccessDialog_description,
                )
                // Navigating up comes right after the popup is requested, so this one effect both
                // confirms success and closes the screen.
                fragment.findNavController().navigateUp()
            }
            is LegacyFeedbackViewModel.Effect.ShowNegativeFeedbackSuccessAndNavigateBack -> {
                fragment.requireActivity().showSuccessPopup(
                    R.string.customerFeedbackDialog_negativeSuccessDialog_title,
                    R.string.customerFeedbackDialog_negativeSuccessDialog_description,
                )
                fragment.findNavController().navigateUp()
            }
            is LegacyFeedbackViewModel.Effect.ShowUpdateFeedbackError -> fragment.requireActivity().showErrorPopup(
                R.string.customerFeedback_error_updateFeedback_title,
                R.string.customerFeedback_error_updateFeedback_description,
            )
        }
    }
}
