/*
 * Builds the marketing reminder dialog on demand. Each invoke call creates a new
 * IllustrationDialog with the marketing illustration, title, description and confirm and adjust
 * button texts, under a key chosen by the exit reason.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

class MarketingReminderDialogFactory(
    private val fragment: PermissionRequestFragment,
    private val consentType: PermissionRequestViewModel.ExitReason
) : () -> IllustrationDialog {
    override fun invoke(): IllustrationDialog {
        // Completion and cancellation get distinct keys. The when must be exhaustive, so any new
        // ExitReason needs its own key here.
        val id = when (consentType) {
            PermissionRequestViewModel.ExitReason.Completion ->
                "PERMISSION_ILLUSTRATION_DIALOG_COMPLETION"
            PermissionRequestViewModel.ExitReason.Cancellation ->
                "PERMISSION_ILLUSTRATION_DIALOG_CANCELLATION"
        }
        return IllustrationDialog.newInstance(
            id,
            R.drawable.permission_illustration_marketing_reminder,
            R.string.permissionRequest_marketingReminder_title,
            descriptionResId = R.string.permissionRequest_marketingReminder_description,
            positiveButtonTextResId = R.string.permissionRequest_marketingReminder_confirmButton,
            negativeButtonTextResId = R.string.permissionRequest_marketingReminder_adjustButton
        )
    }
}
