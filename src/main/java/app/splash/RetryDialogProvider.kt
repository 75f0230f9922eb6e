/*
 * Function object that calls EmoDialogFragment.newInstance on each invocation, building the
 * failed-operation dialog with retry and exit buttons under request key RETRY_DIALOG.
 */
package app.splash

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

object RetryDialogProvider : () -> EmoDialogFragment by {
    EmoDialogFragment.newInstance(
        requestKey = "RETRY_DIALOG",
        title = R.string.operationFailedRetryDialog_title,
        text = R.string.operationFailedRetryDialog_description,
        positiveButtonText = R.string.operationFailedRetryDialog_retryButton,
        negativeButtonText = R.string.operationFailedRetryDialog_exitButton,
    )
}
