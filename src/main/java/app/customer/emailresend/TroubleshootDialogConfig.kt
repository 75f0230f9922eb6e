/*
 * Factory passed to showDialogIfMissing. Each call builds a new EmoDialogFragment with the
 * troubleshooting title and description plus resend and cancel buttons, tagged with the same key
 * that the caller checks.
 */
package app.customer.emailresend

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

object TroubleshootDialogConfig : () -> EmoDialogFragment {
    override fun invoke(): EmoDialogFragment {
        return EmoDialogFragment.newInstance(
            "TROUBLESHOOT_DIALOG",
            R.string.profileEmailLinkResend_troubleshoot_title,
            R.string.profileEmailLinkResend_troubleshoot_description,
            positiveButtonText = R.string.profileEmailLinkResend_troubleshoot_resend,
            negativeButtonText = R.string.profileEmailLinkResend_troubleshoot_cancel,
        )
    }
}
