/*
 * Starts a trip payment by building an InitiatePayment from the request and an optional payment
 * method selection, and sending it to the repository in a coroutine. Callers see progress and
 * outcome only through events, which carries one-shot UiAction values; the fragment observes it
 * and may answer verification or Google Pay actions by calling initiatePayment again. InProgress
 * is posted right away. On success, control passes to TripPaymentInitiation with this view model
 * and the request. On error, Error.Unknown is posted.
 */
package io.jallalio.neptune.feature.trip.payment.scene.initiation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import businesstrip.BusinessTripWriter

import app.util.event.Event

import app.payment.PrepareGooglePayRequest

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentRequest
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentResult

import kotlinx.coroutines.launch

import logging.Logger

import trip.payment.verification2.PaymentVerificationRepository

import app.payment.selection.PaymentMethodSelection

import app.payment.initiation.TripPaymentInitiation

import app.payment.verification3.PrepareVerificationRequest

/**
 * Initiates payment of a trip.
 *
 * Initiation requires opening either the Payment Verification flow or the GooglePay sheet. Upon
 * completion of either, a call to the trip payment initiation API will be made.
 */
class HeadlessTripPaymentInitiationViewModel(
  private val tripPaymentRepository: PaymentVerificationRepository,
  internal val setIsBusinessTrip: BusinessTripWriter,
) : ViewModel() {

  /**
   * Each action is wrapped in an Event so an observer handles it once, even if it observes again
   * later.
   */
  val events = MutableLiveData<Event<UiAction>>()

  /** Initiate a payment for the [request]. */
  fun initiatePayment(request: InitiateTripPaymentRequest, selection: PaymentMethodSelection?) {
    // The selection may be null and is passed on as is, and billingAddressId is null when the
    // payment data has no billing address.
    val initiatePayment =
      InitiatePayment(
        tripId = request.tripId,
        serviceAreaUuid = request.serviceAreaUuid,
        signedPriceData = request.tripPaymentData.tripPrice.signedPriceData,
        effectivePrice = request.tripPaymentData.effectivePrice,
        paymentMethodSelection = selection,
        billingAddressId = request.tripPaymentData.billingAddress?.id,
      )

    Logger.info("Initiate payment with $initiatePayment")
    // Posted before the coroutine starts, so observers see InProgress before any result the
    // repository call leads to.
    updateResult(InitiateTripPaymentResult.InProgress)

    viewModelScope.launch {
      // Suspends in viewModelScope, so the call is cancelled if the view model is cleared before
      // it returns.
      val initiation = tripPaymentRepository.initiatePayment(initiatePayment)
      Logger.info("initiatePayment result = $initiation")
      // Success hands the work to TripPaymentInitiation, built with this view model and the
      // original request; the Error branch only posts the generic Unknown error.
      when (initiation) {
        is InitiatePaymentResult.Success -> with(TripPaymentInitiation(this@HeadlessTripPaymentInitiationViewModel, request)) { invoke() }
        is InitiatePaymentResult.Error -> {
          Logger.warn("Failed to initiate payment")
          updateResult(InitiateTripPaymentResult.Error.Unknown)
        }
      }
    }
  }

  internal fun updateResult(result: InitiateTripPaymentResult) {
    // Sets the value directly, which LiveData allows only on the main thread; viewModelScope runs
    // on the main dispatcher.
    events.value = Event(UiAction.UpdateResult(result))
  }

  /**
   * The actions the fragment reacts to: forward a result, run payment verification, or open the
   * Google Pay sheet.
   */
  sealed class UiAction {
    data class UpdateResult(val result: InitiateTripPaymentResult) : UiAction()

    data class PrepareVerification(val request: PrepareVerificationRequest) : UiAction()

    data class PrepareGooglePay(val request: PrepareGooglePayRequest) : UiAction()
  }
}
