/*
 * Builds the general reminder dialog on demand. Each invoke call creates a new EmoDialogFragment
 * with the general reminder title, description and button texts, under a key that depends on the
 * exit reason.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

class GeneralReminderDialogFactory(
    private val fragment: PermissionRequestFragment,
    private val consentType: PermissionRequestViewModel.ExitReason
) : () -> EmoDialogFragment {
    override fun invoke(): EmoDialogFragment {
        return EmoDialogFragment.newInstance(
            when (consentType) {
                PermissionRequestViewModel.ExitReason.Completion ->
                    "PERMISSION_DIALOG_COMPLETION"
                PermissionRequestViewModel.ExitReason.Cancellation ->
                    "PERMISSION_DIALOG_CANCELLATION"
            },
            R.string.permissionRequest_generalReminder_title,
            R.string.permissionRequest_generalReminder_description,
            R.string.permissionRequest_generalReminder_confirmButton,
            R.string.permissionRequest_generalReminder_adjustButton,
            positiveButtonStyle = EmoDialogFragment.PositiveButtonStyle.Border
        )
    }
}
