/*
 * Runs DefaultTippingRepository against an in-memory TippingApi whose tipDriver reply each test
 * chooses, and checks how the responses map to verification states. errorReply builds a Retrofit
 * error response whose body is an encoded TippingError carrying the given code.
 */
package app.tipping

import app.tipping2.TipDriver
import app.tipping2.VerificationState
import io.jallalio.neptune.contract.model.Money
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.DismissTipping
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TippingError
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TipDriver as TipDriverProto
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class DefaultTippingRepositoryTest {

    /**
     * The lambda both sees the request that was sent and decides the response, so a test can
     * capture the proto and pick the outcome.
     */
    private fun repository(reply: (TipDriverProto) -> Response<Unit>) = DefaultTippingRepository(object : TippingApi {
        override suspend fun tipDriver(tipDiver: TipDriverProto) = reply(tipDiver)
        override suspend fun dismissTipping(dismissTipping: DismissTipping) = Response.success(Unit)
    })

    private fun errorReply(status: Int, code: TippingError.Code) =
        Response.error<Unit>(status, TippingError(code = code).encode().toResponseBody())

    private val tip = TipDriver("trip-1", Money("2.00", "EUR"), null, null)

    @Test
    fun aDeclinedPaymentIsAPaymentOutcomeAndTheTipIsSentForTheTrip() = runBlocking {
        var sent: TipDriverProto? = null
        // A 400 carrying PAYMENT_GENERAL_ERROR maps to the Payment outcome. The captured proto
        // shows that the trip id and the amount were taken from the TipDriver.
        val result = repository { sent = it; errorReply(400, TippingError.Code.PAYMENT_GENERAL_ERROR) }.tipDriver(tip)

        assertEquals(VerificationState.VerificationOutcome.Payment, result)
        assertEquals("trip-1", sent?.tripId)
        assertEquals("2.00", sent?.tip?.amount)
    }

    @Test
    fun a422BodyIsNotReadAndSuccessIsSuccess() = runBlocking {
        // The same error code under status 422 gives Unknown, so at 422 the code in the body has
        // no effect.
        assertEquals(
            VerificationState.VerificationOutcome.Unknown,
            repository { errorReply(422, TippingError.Code.PAYMENT_GENERAL_ERROR) }.tipDriver(tip),
        )
        assertEquals(VerificationState.Success, repository { Response.success(Unit) }.tipDriver(tip))
    }
}
