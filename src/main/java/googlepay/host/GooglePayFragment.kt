/*
 * Runs the Google Pay flow for the headless view model. Payment tasks that the model emits are
 * collected while the fragment's lifecycle allows, and each task gets a PaymentTaskListener. The
 * listener can start a resolution through paymentLauncher, whose callback passes PaymentData to
 * the repository, resets the repository on cancel, or reports a Status.
 */
package googlepay.host

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.animation.collectFlowWithLifecycle
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import io.jallalio.neptune.shared.googlepay.scene.googlepayevo.HeadlessGooglePayEvoViewModel
import app.action2.Action2
import app.hilt.fragment2.HiltFragment
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull

class GooglePayFragment : HiltFragment() {

  val model by viewModels<HeadlessGooglePayEvoViewModel>()

  /**
   * Registered as a property initializer because activity-result launchers must be registered
   * before the fragment is created.
   */
  val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
    when (result.resultCode) {
      // If the intent is absent or holds no PaymentData, the chain is null and a failure Status is
      // reported instead.
      Activity.RESULT_OK -> result.data?.let(PaymentData::getFromIntent)?.let(model.googlePayRepository::onPaymentCompleted)
        ?: model.reportStatus(Status(8, "Google Pay success missing PaymentData."))
      Activity.RESULT_CANCELED -> {
        model.analyticsHelper.trackEvent(Action2.ActionGooglePayCancel)
        model.googlePayRepository.reset()
      }
      // error result; the status, if any, travels in the result intent
      1 -> model.reportStatus(
        result.data?.getParcelableExtra<Status>("com.google.android.gms.common.api.AutoResolveHelper.status")
      )
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // filterNotNull drops null emissions, so onPendingTask only receives real tasks.
    model.paymentChannel.asSharedFlow().filterNotNull()
      .collectFlowWithLifecycle(this, ::onPendingTask)
  }

  fun onPendingTask(paymentTask: Task<PaymentData>) {
    paymentTask
      .addOnCompleteListener(PaymentTaskListener(this))
  }


  companion object {

    const val requestCode = 0

  }

}
