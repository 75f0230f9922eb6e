package io.jallalio.neptune.feature.trip.payment.scene.verification

import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import backend.LocalBackend
import com.squareup.wire.AnyMessage
import io.jallalio.neptune.R
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry
import io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.texts
import testing.tripInfoMessage
import testing.waitFor

/**
 * The trip sheet's headless trip payment verification, on the app's main screen, takes the
 * 3-D Secure inquiry that the pusher publishes for the customer's uncommitted trip to the payment
 * service (Adyen, which on this device completes no verification), reports the verification as
 * aborted to the trip payment backend and shows the payment error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripPaymentVerificationTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun anInquiryThePaymentServiceCannotCompleteIsReportedAborted() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        val inquiry = VerificationInquiry(
            id = "inquiry-1",
            adyen_3ds_challenge_action = VerificationInquiry.Adyen3dsChallengeAction(token = "challenge", payment_data = "data-1"),
        )
        backend.tripPayment.inquiries["trip-1"] = "inquiry-1"
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_UNCOMMITTED).encodeByteString()))
        val state = TripPaymentVerificationState(
            trip_id = "trip-1",
            verification_required = TripPaymentVerificationState.VerificationRequired(
                AnyMessage("type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry", inquiry.encodeByteString()),
            ),
        )
        backend.storedMessages.publish(
            tripInfoMessage(1, state.encodeByteString()).copy(namespace = "payment-passenger", producer_id = "trip-payment", schema = "verification-state"),
        )
        // As the app's start does before the main screen: the service configuration holds the Adyen client key.
        runBlocking { component.serviceConfigRepositoryProvider.get().refresh() }
        component.pollStoredMessages(500L)

        // Headless, as the trip sheet (QuaraDexFragment) attaches it.
        activity.supportFragmentManager.commitNow { add(HeadlessTripPaymentVerificationFragment(), "verification") }

        waitFor { backend.tripPayment.aborted["trip-1"] == "inquiry-1" }
        val title = activity.getString(R.string.zalroNor_error_order_payment_title)
        waitFor { texts(activity.window.decorView).any { title in it } }
        assertEquals(setOf("inquiry-1"), component.paymentVerificationRepositoryProvider.get().doneInquiryIds)
    }
}
