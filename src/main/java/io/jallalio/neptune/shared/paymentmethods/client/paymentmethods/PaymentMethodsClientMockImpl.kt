/*
 * Serves an in-memory set of saved payment methods through the PaymentMethodsClient interface,
 * with each call's work handed to the matching debug helper function and the function it returns
 * run at once. A mutable list is the shared state. It starts with five cards, one Google Pay entry
 * and one PayPal entry. PayPal verification switches back and forth between adding a pending entry
 * and adding a finished one. A pending entry is listed once unchanged, then turned into a full
 * PayPal method on the next listing.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenCreditCard
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod

import java.time.YearMonth
import java.util.Random

class PaymentMethodsClientMockImpl(
  private val debugHelper: PaymentMethodsClientDebugHelper,
) : PaymentMethodsClient {

  /**
   * Holds the progress of the pending PayPal entry across listings; the field below is null
   * whenever no pending entry is waiting to be promoted.
   */
  enum class PendingPayPalState {
    // after the pending paypal payment method was created
    Created,

    // after the pending paypal payment method was listed once
    Returned
  }

  /**
   * Seeded from the clock, so the seed tokens differ from run to run.
   */
  private val tokenRandom = Random(System.currentTimeMillis())

  private val paymentMethods: MutableList<PaymentMethod> = createPaymentMethods()

  /**
   * Flips on each PayPal verification: false makes the next one add a pending entry, true makes it
   * add a finished PayPal method.
   */
  private var payPalCreatedPendingLast = false

  private var pendingPayPalState: PendingPayPalState? = null

  private fun createPaymentMethods(): MutableList<PaymentMethod> {
    val result = mutableListOf<PaymentMethod>()
    for (i in 1..5) {
      // The modulo wraps the index into the enum, so i = 1..5 cycles through card types whatever
      // their count.
      val cardType = CardType.values()[i % CardType.values().size]
      result +=
        CardPaymentMethod(
          token = "token_${tokenRandom.nextInt()}",
          useFor = PaymentMethod.Usage.all,
          cardType = cardType,
          lastTwoNumbers = "%1\$02d".format(i),
          expiry =
            when (i % 3) {
              // i % 3 gives i = 3 a future expiry, i = 1 and 4 a past one, and i = 2 and 5 none,
              // so all three cases appear; lastTwoNumbers pads i to "01".."05".
              0 -> YearMonth.of(2084, 8)
              1 -> YearMonth.of(2020, 8)
              else -> null
            },
        )
    }
    result.add(
      GooglePayPaymentMethod(
        token = "token_${tokenRandom.nextInt()}",
        useFor = PaymentMethod.Usage.all,
      ),
    )
    result.add(
      PayPalPaymentMethod(
        token = "token_${tokenRandom.nextInt()}",
        useFor = PaymentMethod.Usage.all,
        email = "paypal@mail.example",
      ),
    )
    return result
  }

  private fun getPaymentMethodsCore(): GetPaymentMethodsResult {
    // A copy is iterated because the Returned branch removes from and adds to paymentMethods
    // during map, which would break iteration over the live list.
    val currentPaymentMethods = paymentMethods.toList()
    val newPaymentMethods =
      currentPaymentMethods.map {
        when (it) {
          is PendingPayPalPaymentMethod -> {
            // Walks the state: Created marks it Returned and lists the pending entry as is;
            // Returned replaces it with a finished PayPal method and clears the state. A null
            // state leaves the entry untouched.
            when (pendingPayPalState) {
              PendingPayPalState.Created -> {
                pendingPayPalState = PendingPayPalState.Returned
                it
              }
              PendingPayPalState.Returned -> {
                val result =
                  PayPalPaymentMethod(
                    token = "token_1234",
                    useFor = PaymentMethod.Usage.all,
                    email = "paypal@mail.example",
                  )
                // The replacement goes to the end of the stored list, while this result keeps it
                // at the pending entry's old position.
                paymentMethods.remove(it)
                paymentMethods.add(result)
                pendingPayPalState = null
                result
              }
              else -> {
                it
              }
            }
          }
          else -> {
            it
          }
        }
      }
    // No default and no unavailable types are ever reported.
    return GetPaymentMethodsResult.Success(
      paymentMethods = newPaymentMethods,
      defaultPaymentMethod = null,
      unavailableTypes = emptySet(),
    )
  }

  override suspend fun createPaymentMethod(
    createPaymentMethod: CreatePaymentMethod,
  ) =
    debugHelper.applyOnCreatePaymentMethod {
      // A card request gets a fixed MasterCard result that is not added to the list.
      when (createPaymentMethod.data) {
        is AdyenCreditCard -> {
          CreatePaymentMethodResult.Success(
            paymentMethod =
              CardPaymentMethod(
                token = "token_1234",
                useFor = PaymentMethod.Usage.all,
                cardType = CardType.MasterCard,
                lastTwoNumbers = "34",
                expiry = null,
              ),
          )
        }
        is AdyenPayPal -> {
          createAdyenPayPalPaymentMethod(createPaymentMethod)
        }
      }
    }.invoke()

  /**
   * Requires verificationCapability to be set with AdyenPayPalRedirect mode; otherwise the !! or
   * the cast throws. Its returnUrl is appended to the redirect URL.
   */
  internal fun createAdyenPayPalPaymentMethod(
    createPaymentMethod: CreatePaymentMethod,
  ): CreatePaymentMethodResult =
    CreatePaymentMethodResult.VerificationRequired(
      VerificationInquiry(
        id = "inquiry-id-app-local-random",
        action =
          VerificationInquiry.Action.AdyenPayPalRedirect(
            method = "GET",
            url =
              "https://customer-beta.example/adyen-paypal.html?returnUrl=" +
                "${(createPaymentMethod.verificationCapability!!.mode as VerificationCapability.Mode.AdyenPayPalRedirect)
                  .returnUrl}",
            paymentData = "adyenPayPal_paymentData",
          ),
      ),
    )

  override suspend fun deletePaymentMethod(token: String): DeletePaymentMethodResult =
    debugHelper.applyOnDeletePaymentMethod {
      // Returns Success without removing anything from the list.
      DeletePaymentMethodResult.Success
    }.invoke()

  override suspend fun getPaymentMethods(): GetPaymentMethodsResult =
    debugHelper.applyOnGetPaymentMethods {
      getPaymentMethodsCore()
    }.invoke()

  override suspend fun setDefaultPaymentMethod(
    setDefaultPaymentMethod: SetDefaultPaymentMethod,
  ): SetDefaultPaymentMethodResult =
    debugHelper.applyOnSetDefaultPaymentMethod {
      // Returns Success without recording a default, so listings still report none.
      SetDefaultPaymentMethodResult.Success
    }.invoke()

  override suspend fun verifyPaymentMethod(
    verifyPaymentMethod: VerifyPaymentMethod,
  ) =
    debugHelper.applyOnVerifyPaymentMethod {
      when (verifyPaymentMethod.reply.reply) {
        is VerificationReply.Reply.AdyenPayPalRedirect -> {
          verifyAdyenPayPalPaymentMethod()
        }
        is VerificationReply.Reply.Adyen3ds -> {
          // 3DS replies always end in Error.
          CreatePaymentMethodResult.Error
        }
      }
    }.invoke()

  internal fun verifyAdyenPayPalPaymentMethod(): CreatePaymentMethodResult {
    // Trace: first call stores a pending entry at the front, sets the flag and the state Created.
    // The next listing shows it and sets Returned. The listing after that swaps it for a finished
    // method. A second call adds a finished method at the front and clears the flag.
    val result = if (payPalCreatedPendingLast) {
      payPalCreatedPendingLast = false
      PayPalPaymentMethod(
        token = "token_1234",
        useFor = PaymentMethod.Usage.all,
        email = "paypal@mail.example",
      ).also { paymentMethods.add(0, it) }
    } else {
      payPalCreatedPendingLast = true
      pendingPayPalState = PendingPayPalState.Created
      PendingPayPalPaymentMethod(
        token = "pendingPayPal",
        useFor = PaymentMethod.Usage.none,
      ).also { paymentMethods.add(0, it) }
    }.let {
      // Both branches wrap the new entry in Success.
      CreatePaymentMethodResult.Success(paymentMethod = it)
    }
    return result
  }
}
