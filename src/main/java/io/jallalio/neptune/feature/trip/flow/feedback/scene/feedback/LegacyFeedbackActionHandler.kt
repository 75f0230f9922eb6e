package io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback

import io.jallalio.neptune.R
import logging.Logger
import popups.showErrorPopup
import popups.showSuccessPopup
import v4.FragmentNavigation

internal class LegacyFeedbackActionHandler(
    private val fragment: LegacyFeedbackFragment,
) : (LegacyFeedbackViewModel.Effect) -> Unit {

    /**
     * Both success effects show a popup and then leave the screen. The update error only shows a
     * popup and stays here.
     */
    override fun invoke(action: LegacyFeedbackViewModel.Effect) {
        Logger.debug("Received action for $action")
        when (action) {
            is LegacyFeedbackViewModel.Effect.ShowPositiveSuccessAndNavigateBack -> {
                // The popup is shown before navigateUp. requireActivity throws if the fragment is
                // no longer attached.
                showSuccessPopup(
                    fragment.requireActivity(),
                    R.string.customerFeedbackDialog_positiveSuccessDialog_title,
                    R.string.customerFeedbackDialog_positiveSuccessDialog_description,
                )
                FragmentNavigation.from(fragment).navigateUp()
            }
            is LegacyFeedbackViewModel.Effect.ShowNegativeSuccessAndNavigateBack -> {
                showSuccessPopup(
                    fragment.requireActivity(),
                    R.string.customerFeedbackDialog_negativeSuccessDialog_title,
                    R.string.customerFeedbackDialog_negativeSuccessDialog_description,
                )
                FragmentNavigation.from(fragment).navigateUp()
            }
            is LegacyFeedbackViewModel.Effect.ShowUpdateError -> showErrorPopup(
                fragment.requireActivity(),
                R.string.customerFeedback_error_updateFeedback_title,
                R.string.customerFeedback_error_updateFeedback_description,
            )
        }
    }
}
