/*
 * Routes a finished Google Pay task: success data goes to the fragment's view model, a resolvable
 * failure launches its resolution intent, other API failures report their status, and anything
 * else is reported as INTERNAL_ERROR. A variant that doesn't match the target's type fails with
 * ClassCastException.
 */
package app.platform4

import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Handles a completed task: variant 0 forwards the held intent, any other variant passes
 * the Google Pay result to the fragment's view model.
 */

internal class TaskResultHandler(private val target: Any, private val variant: Int) : OnCompleteListener<PaymentData> {

    override fun onComplete(task: Task<PaymentData>) {
        when(variant) {
            // This branch ignores the task entirely, including whether it succeeded.
            0-> (target as Intent).also { intent ->
                IntentForwarder.forward(
                    intent)
            }
            else -> {
                val fragment = target as HeadlessGooglePayFragment

                if (task.isSuccessful) {
                    fragment.viewModel.handlePaymentData(task.result)
                } else {
                    when (val exception = task.exception) {
                        is ResolvableApiException -> with(fragment) {
                            resolutionLauncher.launch(
                                IntentSenderRequest.Builder(exception.resolution.intentSender).build()
                            )
                        }
                        is ApiException -> {
                            fragment.viewModel.onError(exception.status)
                        }
                        else -> {
                            // A null exception, as from a cancelled task, also lands here and gets
                            // the same internal-error status.
                            fragment.viewModel.onError(
                                Status(
                                    CommonStatusCodes.INTERNAL_ERROR,
                                    "Unexpected non-ApiException when delivering the task result to an Activity!"
                                )
                            )
                        }
                    }
                }

            }
        }
    }
}
