/*
 * Runs one Google Pay authorization at a time. validate parks the caller's continuation, then
 * builds a payment data request on the manager's scope and publishes the resulting task through
 * the flow returned by observeState. The outcome arrives later through onPaymentCompleted, reset
 * or handleStatus. Each of these takes and clears the parked continuation under the instance lock,
 * resumes it with Success, Canceled or Error, and emits null into the flow. isAvailable asks the
 * client separately whether the user can pay, and counts the call on an idling resource.
 */
package app.googlepay

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import app.config.SettingsReader
import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import googlePay.GooglePayClientProvider
import googlepayconfig.GooglePayConfig
import app.idling.IdlingQualifier
import googlepay.GooglePayRequestBuilder
import androidx.test.espresso.idling.CountingIdlingResource
import io.jallalio.neptune.contract.model.Money
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.payment.AuthorizeGooglePay
import app.payment.GooglePayResult
import app.payment.PaymentPurpose
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GooglePayManager(
    private val configProvider: SettingsReader,
    private val googlePayJsonHelper: GooglePayRequestBuilder,
    private val googlePayClientProvider: GooglePayClientProvider,
    private val defaultDispatcher: CoroutineDispatcher,
    @IdlingQualifier private val googlePayClientIdlingResource: CountingIdlingResource
) : PaymentGateway {

    /**
     * Work launched here by validate and onPaymentCompleted runs on defaultDispatcher and is not
     * tied to the calling coroutine.
     */
    private val scope = createCoroutineScope(defaultDispatcher)
    /**
     * The client is first obtained when requestPayment or isAvailable touches it.
     */
    private val googlePayClient by lazy { googlePayClientProvider.getClient() }
    /**
     * Holds at most one waiting validate call. Every completion path takes and clears it under a
     * lock before resuming it, so no continuation is resumed twice.
     */
    private var pendingContinuation: Continuation<GooglePayResult>? = null

    /**
     * Reading and nulling happen in one locked step, so when two completion paths race only one of
     * them gets the continuation.
     */
    private fun takePendingContinuation(): Continuation<GooglePayResult>? = synchronized(this) {
        pendingContinuation.also { pendingContinuation = null }
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds and a new subscriber receives only
     * the latest value, either a task or null.
     */
    private val resultChannel = MutableSharedFlow<Task<PaymentData>?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Builds the payment data request for the given merchant, or null if its JSON cannot be created.
     */
    private fun buildPaymentDataRequest(
        merchantId: String,
        money: Money
    ): PaymentDataRequest? {
        // The country code is fixed and does not depend on the money or the merchant.
        val countryCode = "DE".uppercase()
        val totalPrice = money.amount
        val currencyCode = money.currency

        // A JSONException from any put yields null, so the method returns null and validate turns
        // that into an Error result.
        val requestJson = try {
            JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", JSONArray().put(googlePayJsonHelper.buildTokenizedPaymentMethod(merchantId)))
                .put("transactionInfo", JSONObject().apply {
                    put("totalPrice", totalPrice)
                    put("totalPriceStatus", "FINAL")
                    put("currencyCode", currencyCode)
                    put("countryCode", countryCode)
                    put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE")
                })
                .put("merchantInfo", JSONObject().put("merchantName", "Example Merchant"))
        } catch (error: JSONException) {
            Logger.e(error, "Unable to create Google Pay payment request")
            null
        }

        // This log also runs on failure, and then it prints the request as null.
        Logger.i("Google Pay request for merchant = $merchantId, money = $money, countryCode = $countryCode. Request JSON: $requestJson")

        return requestJson?.toString()?.let {
            PaymentDataRequest.fromJson(it)
        }
    }

    /**
     * runCatching also catches exceptions from the helper or from fromJson. It logs them and
     * yields null, and isAvailable then reports false.
     */
    private fun buildIsReadyToPayRequest(): IsReadyToPayRequest? = runCatching {
        val requestJson = try {
            JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", JSONArray().put(googlePayJsonHelper.buildCardPaymentMethod()))
                .put("existingPaymentMethodRequired", true)
        } catch (error: JSONException) {
            Logger.e(error, "Unable to create Google Pay ready to pay request")
            null
        }

        requestJson?.toString()?.let {
            IsReadyToPayRequest.fromJson(it)
        }
    }.onFailure {
        Logger.e(it, "Failed to create IsReadyToPayRequest")
    }.getOrNull()

    /**
     * The purpose selects which merchant id is read from settings. The result is the
     * loadPaymentData task, or null when no request could be built.
     */
    override suspend fun requestPayment(money: Money, purpose: PaymentPurpose) = withContext(defaultDispatcher) {
        val paymentDataRequest = when (purpose) {
            is PaymentPurpose.TripPayment -> {
                buildPaymentDataRequest(
                    merchantId = configProvider.readValue(GooglePayConfig.tripMerchantId),
                    money = money
                )
            }

            is PaymentPurpose.CalveVio -> {
                buildPaymentDataRequest(
                    merchantId = configProvider.readValue(GooglePayConfig.tippingMerchantId),
                    money = money
                )
            }
        }

        paymentDataRequest?.let {
            googlePayClient.client.loadPaymentData(it)
        }
    }

    override suspend fun resolveReference(data: PaymentData) = withContext(defaultDispatcher) {
        GooglePayRequestBuilder.extractToken(data.toJson())
    }

    override fun onPaymentCompleted(paymentData: PaymentData) {
        Logger.i("Google Pay authorization succeeded")
        // The token is extracted on the manager's scope. The continuation is taken, cleared and
        // resumed only after that.
        scope.launch {
            val token = GooglePayRequestBuilder.extractToken(paymentData.toJson())
            takePendingContinuation()?.resume(GooglePayResult.Success(token))
            // Replaces the replayed task with null, so later subscribers no longer receive the
            // finished request.
            resultChannel.tryEmit(null)
        }
    }

    override fun reset() {
        Logger.i("Google Pay authorization canceled")
        // The resume happens synchronously on the caller's thread. If no validate call is waiting,
        // only the null emission takes effect.
        takePendingContinuation()?.resume(GooglePayResult.Canceled)
        resultChannel.tryEmit(null)
    }

    override fun observeState(): SharedFlow<Task<PaymentData>?> = resultChannel

    override suspend fun validate(purpose: AuthorizeGooglePay): GooglePayResult {
        // This unlocked check cancels an earlier waiting caller with Canceled. The locked swap
        // below also cancels any continuation parked after this check.
        if (pendingContinuation != null) {
            Logger.i("Google Pay authorization: cancelling pending...")
            reset()
        }

        return suspendCancellableCoroutine { continuation ->
            val previous = synchronized(this) {
                pendingContinuation.also { pendingContinuation = continuation }
            }
            // The previous continuation is resumed outside the lock, so its resumption never runs
            // while the lock is held.
            previous?.resume(GooglePayResult.Canceled)

            // The field is cleared only if it still holds this continuation, so cancelling an
            // older call cannot drop a newer caller's continuation.
            continuation.invokeOnCancellation {
                synchronized(this) {
                    if (pendingContinuation === continuation) pendingContinuation = null
                }
                resultChannel.tryEmit(null)
            }

            // Building and emitting the request run on the manager's scope, so they continue even
            // if the validate caller is cancelled meanwhile.
            scope.launch {
                requestPayment(purpose.money, purpose.purpose)?.let {
                    // Because the buffer drops its oldest value, this emit does not suspend, and
                    // the new task replaces any earlier one.
                    resultChannel.emit(it)
                } ?: run {
                    // No request could be built, so the pending authorization fails
                    handleStatus(null)
                }
            }
        }
    }

    override fun handleStatus(status: Status?) {
        Logger.w("Google Pay authorization failed: status = $status")
        // Any failure status, and a missing status, both end the waiting call with Error.
        takePendingContinuation()?.resume(GooglePayResult.Error)
        resultChannel.tryEmit(null)
    }

    override suspend fun isAvailable(): Boolean {
        // When the disabled flag is set, the method returns before the idling resource or the
        // client is touched.
        if (configProvider.readValue(GooglePayConfig.googlePayDisabled)) {
            return false
        }

        return withContext(defaultDispatcher) {
            try {
                // The increment sits inside try, so finally balances it on every path, including
                // the early false return on the next line.
                googlePayClientIdlingResource.increment()
                val request = buildIsReadyToPayRequest() ?: return@withContext false
                // Comparing with true maps a null task result to false.
                googlePayClient.client.isReadyToPay(request).await() == true
            } catch (error: ApiException) {
                Logger.e(error, "Error while checking for GooglePay availability")
                false
            } finally {
                googlePayClientIdlingResource.decrement()
            }
        }
    }
}
