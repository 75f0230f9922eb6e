package io.jallalio.neptune.feature.trip.payment.scene.initiation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import businesstrip.BusinessTripWriter

import app.util.event.Event

import app.payment.PrepareGooglePayRequest

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.CreateAndPollResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentRequest
import io.jallalio.neptune.feature.trip.payment.model.InitiateTripPaymentResult
import io.jallalio.neptune.shared.payment.verification.client.verification.model.PaymentVerificationClientError
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.ChargePaymentMethod

import kotlinx.coroutines.launch

import logging.Logger

import trip.payment.verification2.PaymentVerificationRepository

import selection.PaymentMethodSelection

import app.payment.verification3.PrepareVerificationRequest

/**
 * Initiates payment of a trip.
 *
 * Initiation requires opening either the Payment Verification flow or the GooglePay sheet. Upon
 * completion of either, a call to the trip payment initiation API will be made.
 */
class HeadlessTripPaymentInitiationViewModel(
  private val tripPaymentRepository: PaymentVerificationRepository,
  private val setIsBusinessTrip: BusinessTripWriter,
) : ViewModel() {

  /**
   * Each action is wrapped in an Event so an observer handles it once. Setting the LiveData value
   * needs the main thread; viewModelScope runs there.
   */
  val events = MutableLiveData<Event<UiAction>>()

  /** Initiate a payment for the [request]. */
  fun initiatePayment(request: InitiateTripPaymentRequest, selection: PaymentMethodSelection) {
    val initiatePayment =
      InitiatePayment(
        tripId = request.tripId,
        serviceAreaUuid = request.serviceAreaUuid,
        priceSignedData = request.tripPaymentData.tripPrice.signedPriceData,
        effectivePrice = request.tripPaymentData.effectivePrice,
        paymentMethodSelection = selection,
        billingAddressId = request.tripPaymentData.billingAddress?.id,
      )

    Logger.info("Initiate payment with $initiatePayment")
    // Emitted before the network call so the UI can show progress straight away.
    updateResult(InitiateTripPaymentResult.InProgress)

    // The coroutine is cancelled when the ViewModel is cleared, so no result follows.
    viewModelScope.launch {
      val initiation = tripPaymentRepository.initiatePayment(initiatePayment)
      Logger.info("initiatePayment result = $initiation")
      when (initiation) {
        is InitiatePaymentResult.Success -> createAndPoll(request)
        is InitiatePaymentResult.Error -> {
          Logger.warn("Failed to initiate payment")
          updateResult(InitiateTripPaymentResult.Error.Unknown)
        }
      }
    }
  }

  /**
   * Runs only after initiation succeeded. Any failure here is reported as a result and never
   * retried.
   */
  private fun createAndPoll(request: InitiateTripPaymentRequest) {
    viewModelScope.launch {
      when (val creation = tripPaymentRepository.createAndPoll(request.tripId)) {
        is CreateAndPollResult.Success -> {
          val isBusinessTrip = creation.businessTrip
          // The flag is written before the Success result is emitted, so observers of the result
          // see it already set.
          setIsBusinessTrip(isBusinessTrip)

          // Null unless the trip is a business trip and the method is a credit card. For example,
          // a private card trip gives Success(null).
          val binCategory =
            (request.tripPaymentData.paymentMethod as? ChargePaymentMethod.CreditCard)
              ?.binCategory
              .takeIf { isBusinessTrip }
          updateResult(InitiateTripPaymentResult.Success(binCategory))
        }
        is CreateAndPollResult.Error -> {
          Logger.warn("Payment creation failed with ${creation.errorCode}")
          // Only DECLINED and BLOCKED get their own errors. Every other code becomes Unknown.
          when (creation.errorCode) {
            PaymentVerificationClientError.TriPOSError.DECLINED ->
              updateResult(InitiateTripPaymentResult.Error.PaymentDeclined)
            PaymentVerificationClientError.TriPOSError.BLOCKED ->
              updateResult(InitiateTripPaymentResult.Error.PaymentBlocked)
            else -> updateResult(InitiateTripPaymentResult.Error.Unknown)
          }
        }
      }
    }
  }

  /**
   * Internal so the fragment can push Google Pay states through the same event stream.
   */
  internal fun updateResult(result: InitiateTripPaymentResult) {
    events.value = Event(UiAction.UpdateResult(result))
  }

  sealed class UiAction {
    data class UpdateResult(val result: InitiateTripPaymentResult) : UiAction()

    data class PrepareVerification(val request: PrepareVerificationRequest<Any>) : UiAction()

    data class PrepareGooglePay(val request: PrepareGooglePayRequest<Any>) : UiAction()
  }
}
