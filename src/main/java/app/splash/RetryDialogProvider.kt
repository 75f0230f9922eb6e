package app.splash

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

/**
 * Each call creates a new dialog instance; the positive button retries and the negative button
 * exits.
 */
object RetryDialogProvider : () -> EmoDialogFragment by {
    EmoDialogFragment.create(
        instanceTag = "RETRY_DIALOG",
        titleResId = R.string.operationFailedRetryDialog_title,
        messageResId = R.string.operationFailedRetryDialog_description,
        positiveBtnResId = R.string.operationFailedRetryDialog_retryButton,
        negativeBtnResId = R.string.operationFailedRetryDialog_exitButton,
    )
}
