/*
 * Runs trip payment initiation through two headless child fragments, one for payment verification
 * and one for Google Pay, plus a view model that calls the backend. onCreate reattaches or adds
 * both children, then registers two observers with the fragment as lifecycle owner. A Google Pay
 * success or a verification capability result becomes a PaymentMethodSelection that is passed to
 * the view model's initiatePayment. Other Google Pay states are mapped to payment results. Every
 * UpdateResult action from the view model is re-emitted on resultEvents, the fragment's output.
 */
package io.jallalio.neptune.feature.trip.payment.scene.initiation

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import app.util.event.Event

import app.animation.addFragment

import app.payment.GooglePayState

import app.payment.initiation.PaymentInitiationFragment

import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentRequest
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentResult
import io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel.UiAction
import io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayFragment
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment

import kotlin.reflect.full.createInstance

import app.payment.selection.PaymentMethodSelection

/**
 * Initiates trip payment.
 *
 * The payment verification process will be invoked either:
 * - directly with a payment method to be stored
 * - via the GooglePay SDK
 *
 * A payment initiation request will then be made to the backend.
 */
class TripPaymentInitiationFragment : PaymentInitiationFragment() {

  /**
   * Both are assigned in onCreate, and reading either one before then throws.
   */
  private lateinit var headlessPaymentVerificationFragment: PaymentVerificationFragment
  private lateinit var headlessGooglePayFragment: HeadlessGooglePayFragment

  /**
   * Scoped to this fragment, so the same instance survives configuration changes while the
   * fragment is retained.
   */
  internal val viewModel by viewModels<HeadlessTripPaymentInitiationViewModel>()

  /** Results of the payment initiation. */
  internal val resultEvents = MutableLiveData<Event<InitiateTripPaymentResult>>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Reuse the child fragment already attached under its class name tag, else add a new one
    val verificationFragmentManager = childFragmentManager
    // Using the class name as the tag lets a recreated fragment find the restored child instead of
    // adding a second copy.
    val verificationTag = PaymentVerificationFragment::class.java.name
    var verificationFragment = verificationFragmentManager.findFragmentByTag(verificationTag)
    if (verificationFragment == null) {
      // Reflection needs a no-argument constructor and throws if the class has none.
      verificationFragment = PaymentVerificationFragment::class.createInstance()
      verificationFragmentManager.addFragment(verificationFragment, verificationTag)
    }
    headlessPaymentVerificationFragment = verificationFragment as PaymentVerificationFragment

    // The same child manager as for verification, so both headless fragments live under this
    // fragment.
    val googlePayFragmentManager = childFragmentManager
    val googlePayTag = HeadlessGooglePayFragment::class.java.name
    var googlePayFragment = googlePayFragmentManager.findFragmentByTag(googlePayTag)
    if (googlePayFragment == null) {
      googlePayFragment = HeadlessGooglePayFragment::class.createInstance()
      googlePayFragmentManager.addFragment(googlePayFragment, googlePayTag)
    }
    headlessGooglePayFragment = googlePayFragment as HeadlessGooglePayFragment

    // Each Google Pay state is consumed once. InProgress, Canceled and Error map straight to
    // results, and Error becomes the PrepareGooglePay error.
    headlessGooglePayFragment.viewModelEvents.observe(this) { event ->
      event.consume { state ->
        when (state) {
          is GooglePayState.InProgress ->
            viewModel.updateResult(InitiateTripPaymentResult.InProgress)
          is GooglePayState.Canceled ->
            viewModel.updateResult(InitiateTripPaymentResult.Canceled)
          // initiate the payment with the token returned by Google Pay
          is GooglePayState.Success ->
            (state.state as? InitiateTripPaymentRequest)?.let { request ->
              val paymentMethod = request.tripPaymentData.paymentMethod!!
              // Reached only when the Success state carries an InitiateTripPaymentRequest, with
              // any other state object dropped without a result. The payment method must be
              // non-null, or the line above throws.
              val selection =
                PaymentMethodSelection(
                  paymentMethod.token,
                  externalToken = state.externalToken,
                )
              // Starts initiation again with the Google Pay external token, so the view model
              // posts InProgress once more.
              viewModel.initiatePayment(request, selection)
            }
          is GooglePayState.Error ->
            viewModel.updateResult(InitiateTripPaymentResult.Error.PrepareGooglePay)
        }
      }
    }

    // Actions arrive from the view model, and here verification runs synchronously and its result
    // feeds straight back into initiatePayment.
    viewModel.events.observe(this) { event ->
      event.consume { action ->
        when (action) {
          is UiAction.PrepareVerification -> {
            val verificationResult =
              headlessPaymentVerificationFragment.createCapabilityResult(action.request)
            // The capability result's state must be an InitiateTripPaymentRequest, or this cast
            // throws.
            val request = verificationResult.state as InitiateTripPaymentRequest
            val paymentMethod = request.tripPaymentData.paymentMethod!!
            // This selection carries the verification capability instead of an external token, and
            // uses the same stored payment method token.
            viewModel.initiatePayment(
              request = request,
              selection =
                PaymentMethodSelection(
                  paymentMethod.token,
                  verificationCapability = verificationResult.capability,
                ),
            )
          }
          is UiAction.PrepareGooglePay -> headlessGooglePayFragment.startPayment(action.request)
          is UiAction.UpdateResult -> resultEvents.value = Event(action.result)
        }
      }
    }
  }
}
