package io.jallalio.neptune.shared.tipping.payment.scene.calvevio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import app.payment.PrepareGooglePayRequest
import app.tipping5.CalveVioController
import app.tipping.payment.PrepareCalveVioState
import app.tipping.payment.TippingVerificationState
import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.PrepareVerificationRequest

/**
 * View model of [HeadlessCalveVioFragment].
 *
 * Publishes [Action]s that the fragment carries out.
 */
internal class HeadlessCalveVioViewModel(
  val reportCalveVioVerificationAborted: CalveVioController
) : ViewModel() {

  /**
   * Actions published by the headless tipping payment view model.
   */
  sealed class Action {
    /**
     * Prepare a payment verification.
     */
    data class PrepareVerification(val request: PrepareVerificationRequest) : Action()

    /**
     * Perform verification.
     */
    data class PerformVerification(val request: PerformVerificationRequest) : Action()

    /**
     * Publish a prepare result.
     */
    data class UpdatePrepareResult(val result: PrepareCalveVioState) : Action()

    /**
     * Publish a verify result.
     */
    data class UpdateVerifyResult(val result: TippingVerificationState) : Action()

    /**
     * Prepare a Google Pay payment.
     */
    data class PrepareGooglePay(val request: PrepareGooglePayRequest) : Action()
  }

  /**
   * Actions for the fragment, each wrapped in an [Event].
   */
  val actions = MutableLiveData<Event<Action>>()

  /**
   * Publishes a prepare result as [Action.UpdatePrepareResult].
   */
  fun postPrepareResult(result: PrepareCalveVioState) {
    // Every call wraps the result in a new Event, so two equal results still arrive as two
    // separate Events.
    actions.value = Event(Action.UpdatePrepareResult(result))
  }

  /**
   * Publishes a verify result as [Action.UpdateVerifyResult].
   */
  fun postVerifyResult(result: TippingVerificationState) {
    // Same as for prepare results: a new Event is made per call, even when the same state repeats.
    actions.value = Event(Action.UpdateVerifyResult(result))
  }
}
