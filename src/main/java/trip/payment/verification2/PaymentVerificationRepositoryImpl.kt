/*
 * Implements the verification repository on top of the trip payment service and typed preferences.
 * Done inquiry ids outlast the process: they are read from preferences once at construction, and
 * each new one is appended both there and to the in-memory set. In-progress ids live only in
 * memory. Inquiry bookkeeping and the processing flag are guarded by this instance's monitor, and
 * abort reports run on a scope built from the given dispatcher.
 */
package trip.payment.verification2

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import logging.Logger
import app.payment2.TripPaymentService
import app.preferences.TypedPreferences
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAborted
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAbortedResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import trip.payment.verification.TripPaymentVerificationIds

class PaymentVerificationRepositoryImpl(
    private val tripPaymentClient: TripPaymentService,
    private val userPreferences: TypedPreferences,
    defaultDispatcher: CoroutineDispatcher
) : PaymentVerificationRepository {
    /**
     * Passed as the limit to appendString for the stored id list; within this class the in-memory
     * done set is only ever added to.
     */
    private val maxInquiryCount = 10
    private val scope = createCoroutineScope(defaultDispatcher)
    /**
     * Seeded once from preferences when the repository is created; after that it changes only
     * through markInquiryDone.
     */
    @get:Synchronized
    override val doneInquiryIds: MutableSet<String> =
        userPreferences.getStringSet(TripPaymentVerificationIds.TRIP_PAYMENT_VERIFICATION_INQUIRY_IDS).toMutableSet()

    @get:Synchronized
    override val inProgressInquiryIds: LinkedHashSet<String> = LinkedHashSet()

    override val processingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override suspend fun verifyAuthorization(request: VerifyAuthorization): VerifyAuthorizationResult =
        tripPaymentClient.verifyAuthorization(request)

    /**
     * Returns at once. The outcome is only logged, success at info level and error at warning
     * level, and never reaches the caller.
     */
    override fun reportVerificationAborted(report: ReportTripPaymentVerificationAborted) {
        scope.launch {
            when (tripPaymentClient.reportVerificationAborted(report)) {
                is ReportTripPaymentVerificationAbortedResult.Success -> {
                    Logger.info("Reported trip payment verification abortion of trip = ${report.tripId}")
                }
                is ReportTripPaymentVerificationAbortedResult.Error -> {
                    Logger.warning("Failed to report trip payment verification abortion of trip = ${report.tripId}")
                }
            }
        }
    }

    /**
     * The flag is set before the call and cleared in finally, so it returns to false whether the
     * call returns, throws or the coroutine is cancelled.
     */
    override suspend fun initiatePayment(request: InitiatePayment): InitiatePaymentResult {
        return try {
            setProcessing(true)
            tripPaymentClient.initiatePayment(request)
        } finally {
            setProcessing(false)
        }
    }

    @Synchronized
    override fun markInquiryDone(inquiry: VerificationInquiry) {
        Logger.debug("Recorded done verification inquiry, inquiry.id = ${inquiry.id}")
        userPreferences.appendString(
            TripPaymentVerificationIds.TRIP_PAYMENT_VERIFICATION_INQUIRY_IDS,
            inquiry.id,
            maxInquiryCount
        )
        doneInquiryIds.add(inquiry.id)
        // A done inquiry leaves the in-progress set; removing an id that was never added does
        // nothing.
        inProgressInquiryIds.remove(inquiry.id)
    }

    @Synchronized
    override fun markInquiryInProgress(inquiry: VerificationInquiry) {
        Logger.debug("Recorded in progress verification inquiry, inquiry.id = ${inquiry.id}")
        inProgressInquiryIds.add(inquiry.id)
    }

    @Synchronized
    private fun setProcessing(isProcessing: Boolean) {
        processingState.value = isProcessing
    }
}
