/*
 * Local backend stand-in (see LocalBackend): the PSP gateway's payment authorization
 * (`PaymentAuthorizationApiClient`, `PUT app/payment-authorization/authorize`,
 * `PATCH app/payment-authorization/verify`). Holds the customer's payment methods by token
 * ([methods]: whether the card needs 3-D Secure). An unknown token is refused. A card without
 * 3-D Secure is authorized at once; one with it is refused unless the app offers Adyen 3-D Secure,
 * and otherwise answers a challenge inquiry, which the verify call must answer with that inquiry's
 * id and payment data and some result details to be authorized; any other reply is refused.
 * Authorized payments are kept in [authorized]; no money moves. The gateway's
 * `POST app/payment-error` and `PUT app/payment-interruption` keep the payment ids the app reports
 * as failed ([errors]) or interrupted ([interrupted]); each outcome is told to the package payments
 * ([PackageEndpoints.onPaymentOutcome]).
 */
package backend

import com.squareup.wire.AnyMessage
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry
import io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePayment
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.VerifyAuthorization
import io.jallalio.protos.pspgateway.paymenterror.http.v1.NotifyPaymentError
import io.jallalio.protos.pspgateway.paymentinterruption.http.v1.NotifyPaymentInterrupted
import java.util.concurrent.ConcurrentHashMap

class PaymentAuthorizationEndpoints(private val backend: LocalBackend) {

    val methods: MutableMap<String, Boolean> = ConcurrentHashMap()
    val authorized: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val errors: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val interrupted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val pending = ConcurrentHashMap<String, VerificationInquiry>()

    init {
        backend.route("PUT", "app/payment-authorization/authorize") { request ->
            val payment = request.decode(AuthorizePayment.ADAPTER)
            val needs3ds = methods[payment.payment_method_token]
            val offers3ds = payment.verification_capability
                ?.let { VerificationCapability.ADAPTER.decode(it.value) }?.adyen_3ds != null
            LocalBackend.Response.proto(
                when {
                    needs3ds == null -> refused()
                    !needs3ds -> authorize(payment.payment_id)
                    !offers3ds -> refused()
                    else -> {
                        val inquiry = VerificationInquiry(
                            id = "inquiry-${payment.payment_id}",
                            adyen_3ds_challenge_action = VerificationInquiry.Adyen3dsChallengeAction(
                                token = "challenge-${payment.payment_method_token}",
                                payment_data = "data-${payment.payment_id}",
                            ),
                        )
                        pending[payment.payment_id] = inquiry
                        AuthorizePaymentResult(
                            verification_required = AuthorizePaymentResult.VerificationRequired(
                                AnyMessage("type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry", inquiry.encodeByteString()),
                            ),
                        )
                    }
                },
            )
        }
        backend.route("PATCH", "app/payment-authorization/verify") { request ->
            val verify = request.decode(VerifyAuthorization.ADAPTER)
            val reply = verify.verification_reply?.let { VerificationReply.ADAPTER.decode(it.value) }
            val inquiry = pending.remove(verify.payment_id)
            val answer = reply?.adyen_3ds_reply
            LocalBackend.Response.proto(
                if (inquiry != null && reply?.inquiry_id == inquiry.id && answer != null &&
                    answer.payment_data == inquiry.adyen_3ds_challenge_action?.payment_data && answer.details.isNotBlank()
                ) authorize(verify.payment_id) else refused(),
            )
        }
        backend.route("POST", "app/payment-error") { request ->
            val paymentId = request.decode(NotifyPaymentError.ADAPTER).paymentId
            errors.add(paymentId)
            backend.packages.onPaymentOutcome(paymentId)
            LocalBackend.Response.empty()
        }
        backend.route("PUT", "app/payment-interruption") { request ->
            val paymentId = request.decode(NotifyPaymentInterrupted.ADAPTER).payment_id
            interrupted.add(paymentId)
            backend.packages.onPaymentOutcome(paymentId)
            LocalBackend.Response.empty()
        }
    }

    private fun authorize(paymentId: String): AuthorizePaymentResult {
        authorized.add(paymentId)
        backend.packages.onPaymentOutcome(paymentId)
        return AuthorizePaymentResult(payment_authorized = AuthorizePaymentResult.PaymentAuthorized())
    }

    private fun refused() = AuthorizePaymentResult(authorization_refused = AuthorizePaymentResult.AuthorizationRefused())
}
