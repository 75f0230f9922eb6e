/*
 * Local backend stand-in (see LocalBackend): the trip payment API (`app/payment2/TripPaymentApiClient`,
 * `POST app/trip-payment/initiate`, `verify-authorization`, `verification-aborted`). Keeps each trip's
 * initiated payment (one a trip, with a trip id and a price) and the trips' open verification
 * inquiries ([inquiries], by trip id; a test adds the one it pushes in the trip's verification state).
 * A reply that answers the trip's open inquiry, with payment data and details, verifies it (kept in
 * [verified]); any other reply is refused. An aborted inquiry that is the trip's open one is closed and
 * kept in [aborted]. No money moves.
 */
package backend

import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply
import io.jallalio.protos.trippayment.app.v2.InitiatePayment
import io.jallalio.protos.trippayment.app.v2.InitiatePaymentError
import io.jallalio.protos.trippayment.app.v2.VerificationAborted
import io.jallalio.protos.trippayment.app.v2.VerificationAbortedError
import io.jallalio.protos.trippayment.app.v2.VerifyAuthorization
import java.util.concurrent.ConcurrentHashMap

class TripPaymentEndpoints(backend: LocalBackend) {

    val initiated: MutableMap<String, InitiatePayment> = ConcurrentHashMap()
    val inquiries: MutableMap<String, String> = ConcurrentHashMap()
    val verified: MutableMap<String, VerificationReply> = ConcurrentHashMap()
    val aborted: MutableMap<String, String> = ConcurrentHashMap()

    init {
        backend.route("POST", "app/trip-payment/initiate") { request ->
            val payment = request.decode(InitiatePayment.ADAPTER)
            when {
                payment.trip_id.isBlank() || payment.effective_price == null -> initiateError("trip id and price are required")
                initiated.putIfAbsent(payment.trip_id, payment) != null -> initiateError("trip ${payment.trip_id} is already initiated")
                else -> LocalBackend.Response.empty()
            }
        }
        backend.route("POST", "app/trip-payment/verify-authorization") { request ->
            val verify = request.decode(VerifyAuthorization.ADAPTER)
            val reply = verify.reply?.let { VerificationReply.ADAPTER.decode(it.value) }
            val answer = reply?.adyen_3ds_reply?.let { it.payment_data to it.details }
                ?: reply?.adyen_pay_pal_redirect_reply?.let { it.payment_data to it.details }
            if (reply != null && answer != null && answer.first.isNotBlank() && answer.second.isNotBlank() &&
                inquiries.remove(verify.trip_id, reply.inquiry_id)
            ) {
                verified[verify.trip_id] = reply
                LocalBackend.Response.empty()
            } else LocalBackend.Response(422)
        }
        backend.route("POST", "app/trip-payment/verification-aborted") { request ->
            val report = request.decode(VerificationAborted.ADAPTER)
            if (inquiries.remove(report.trip_id, report.inquiry_id)) {
                aborted[report.trip_id] = report.inquiry_id
                LocalBackend.Response.empty()
            } else LocalBackend.Response(
                422,
                VerificationAbortedError(code = VerificationAbortedError.Code.CODE_INQUIRY_UNKNOWN, message = "no open inquiry ${report.inquiry_id}").encode(),
                "application/x-protobuf",
            )
        }
    }

    private fun initiateError(message: String) = LocalBackend.Response(
        400,
        InitiatePaymentError(code = InitiatePaymentError.Code.CODE_INVALID_REQUEST, message = message).encode(),
        "application/x-protobuf",
    )
}
