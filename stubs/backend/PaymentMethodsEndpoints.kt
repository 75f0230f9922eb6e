/*
 * Local backend stand-in (see LocalBackend): the payment-methods API,
 * `shared/paymentmethods/client/paymentmethods/PaymentMethodsApiClient` (`GET`/`POST paymentmethod`,
 * `DELETE paymentmethod/{token}`, `PUT paymentmethod/default`). Keeps the customer's payment methods
 * and the default one. A card is kept with the last four digits the app sent and the type its first
 * digit tells (4 Visa, 5 Mastercard); its expiry stays unknown, as the app sends it encrypted. A
 * PayPal account stays pending (its redirect is never completed here), and a second one is refused
 * with DUPLICATE_PENDING_PAY_PAL. The first method becomes the default; an unknown token answers 404.
 * No card is charged or verified.
 */
package backend

import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod
import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethodResult
import io.jallalio.protos.payment.paymentmethods.http.v1.GetPaymentMethodsResult
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError
import io.jallalio.protos.payment.paymentmethods.http.v1.SetDefaultPaymentMethod
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class PaymentMethodsEndpoints(private val backend: LocalBackend) {

    val methods: MutableList<PaymentMethod> = CopyOnWriteArrayList()

    /** Payment method types the backend offers none of (a test sets them). */
    val unavailableTypes: MutableList<GetPaymentMethodsResult.PaymentMethodType> = CopyOnWriteArrayList()

    @Volatile
    var defaultToken: String? = null
    private val ids = AtomicInteger()
    private val usages = listOf(PaymentMethod.Usage.TRIP_BOOKING, PaymentMethod.Usage.TIPPING, PaymentMethod.Usage.PACKAGE)

    init {
        backend.route("GET", "paymentmethod") {
            LocalBackend.Response.proto(GetPaymentMethodsResult(defaultToken, methods.toList(), unavailableTypes.toList()))
        }
        backend.route("POST", "paymentmethod") { request ->
            val create = request.decode(CreatePaymentMethod.ADAPTER)
            val card = create.adyenCreditCard
            val method = when {
                card != null && card.encryptedCardNumber.isNotEmpty() -> PaymentMethod(
                    token = "pm-${ids.incrementAndGet()}",
                    creditCard = PaymentMethod.CreditCard(
                        last4Digits = card.last4Digits.orEmpty(),
                        cardType = when (card.first6Digits?.firstOrNull()) {
                            '4' -> PaymentMethod.CreditCard.CreditCardType.VISA
                            '5' -> PaymentMethod.CreditCard.CreditCardType.MASTER_CARD
                            else -> PaymentMethod.CreditCard.CreditCardType.NONE
                        },
                    ),
                    useFor = usages,
                )
                create.adyenPayPal != null && methods.any { it.pendingPayPal != null } -> null
                create.adyenPayPal != null -> PaymentMethod(
                    token = "pm-${ids.incrementAndGet()}",
                    pendingPayPal = PaymentMethod.PendingPayPal(),
                )
                else -> return@route LocalBackend.Response(422)
            }
            if (method == null) {
                error(PaymentMethodError.Code.DUPLICATE_PENDING_PAY_PAL, "a PayPal account is already pending")
            } else {
                methods.add(method)
                if (defaultToken == null && method.creditCard != null) defaultToken = method.token
                LocalBackend.Response.proto(CreatePaymentMethodResult(method))
            }
        }
        backend.route("PUT", "paymentmethod/default") { request ->
            val token = request.decode(SetDefaultPaymentMethod.ADAPTER).token
            if (methods.none { it.token == token && it.pendingPayPal == null }) LocalBackend.Response.notFound()
            else LocalBackend.Response.empty().also { defaultToken = token }
        }
        backend.route("DELETE", "paymentmethod/([^/]+)") { request ->
            val token = request.groups[0]
            if (!methods.removeIf { it.token == token }) LocalBackend.Response.notFound()
            else LocalBackend.Response.empty().also {
                if (defaultToken == token) defaultToken = methods.firstOrNull { it.pendingPayPal == null }?.token
            }
        }
    }

    private fun error(code: PaymentMethodError.Code, message: String) =
        LocalBackend.Response(400, PaymentMethodError(code, message).encode(), "application/x-protobuf")
}
