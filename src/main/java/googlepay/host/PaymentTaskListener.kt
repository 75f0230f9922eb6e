/*
 * Routes the outcome of a Google Pay task. A success goes straight to the payment repository, and
 * a resolvable failure is relaunched through the fragment's paymentLauncher so the user can act on
 * it. Any other failure becomes a Status reported to the view model.
 */
package googlepay.host

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class PaymentTaskListener(val fragment: GooglePayFragment) : OnCompleteListener<PaymentData> {
  override fun onComplete(completedTask: Task<PaymentData>) {
    if (completedTask.isSuccessful) {
      fragment.model.googlePayRepository.onPaymentCompleted(completedTask.result)
    } else {
      when (val exception = completedTask.exception) {
        is ResolvableApiException -> {
          // let the user resolve the problem through the resolution intent
          fragment.paymentLauncher
            .launch(IntentSenderRequest.Builder(exception.resolution).build())
        }
        is ApiException -> {
          fragment.model
            .reportStatus(exception.status)
        }
        else -> {
          // Exceptions that are not ApiException carry no Status, so one is built here with a
          // fixed message.
          fragment.model
            .reportStatus(Status(8, "Unexpected non-ApiException when delivering the task result to an Activity!"))
        }
      }
    }
  }
}
