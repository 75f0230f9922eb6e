/*
 * Converts payment-method data between the client's Neptune models and the HTTP v1 protobuf
 * messages, in both directions. Outgoing requests (set default, create, verify) are built by the
 * toProto functions, and responses (a single method, a create result, a method list) are turned
 * back by the toNeptune functions. A proto PaymentMethod carries its variant in one of several
 * nullable fields. The shared token and usages come from the outer message, and each variant
 * mapper adds its own data. Verification capabilities and replies are packed into protobuf Any
 * with explicit type URLs and tagged with the Android channel.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.extensions

import app.money.letBoth
import app.proto.any.packAny

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability as NVerificationCapability
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply as NVerificationReply
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenCreditCard
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod as NCreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult as NCreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult as NGetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod as NPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethod as NSetDefaultPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod as NVerifyPaymentMethod
import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod
import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethodResult
import io.jallalio.protos.payment.paymentmethods.http.v1.GetPaymentMethodsResult
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod.CreditCard
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod.GooglePay
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod.PayPal
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod.PendingPayPal
import io.jallalio.protos.payment.paymentmethods.http.v1.SetDefaultPaymentMethod
import io.jallalio.protos.payment.paymentmethods.verification.v1.Channel
import io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities
import io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply

import java.time.YearMonth

/**
 * Only the selected method's token is sent; its other fields are ignored.
 */
fun NSetDefaultPaymentMethod.toProto(): SetDefaultPaymentMethod = SetDefaultPaymentMethod(
    token = paymentMethod.token
)

/**
 * Variant fields are checked in a fixed order: credit card, Google Pay, PayPal, then pending
 * PayPal. The first non-null one wins, so if several were set, the earlier one is used. The result
 * is null when none is set. The list mapping drops such methods with mapNotNull, while the
 * create-result mapping asserts non-null.
 */
fun PaymentMethod.toNeptune(): NPaymentMethod? =
    when {
        creditCard != null -> creditCard!!.toNeptune(this)
        googlePay != null -> googlePay!!.toNeptune(this)
        payPal != null -> payPal!!.toNeptune(this)
        pendingPayPal != null -> pendingPayPal!!.toNeptune(this)
        else -> null
    }

/**
 * lastTwoNumbers keeps everything after the first two characters, so "1234" gives "34". It is
 * exactly two digits only for a four-character input, and a string shorter than two characters
 * makes substring throw. Usages map through toSet, so duplicates collapse and NONE entries are
 * dropped.
 */
private fun CreditCard.toNeptune(paymentMethod: PaymentMethod): CardPaymentMethod =
    CardPaymentMethod(
        token = paymentMethod.token,
        useFor = paymentMethod.useFor.mapNotNull { it.toNeptune() }.toSet(),
        cardType = cardType.toNeptune(),
        lastTwoNumbers = last4Digits.substring(2),
        expiry = toNeptuneExpiry()
    )

/**
 * Only PayPal adds a variant field, the email. Pending PayPal and Google Pay below carry just the
 * shared token and usages.
 */
private fun PayPal.toNeptune(paymentMethod: PaymentMethod) = PayPalPaymentMethod(
    token = paymentMethod.token,
    useFor = paymentMethod.useFor.mapNotNull { it.toNeptune() }.toSet(),
    email = email
)

private fun PendingPayPal.toNeptune(paymentMethod: PaymentMethod) = PendingPayPalPaymentMethod(
    token = paymentMethod.token,
    useFor = paymentMethod.useFor.mapNotNull { it.toNeptune() }.toSet()
)

private fun GooglePay.toNeptune(paymentMethod: PaymentMethod) = GooglePayPaymentMethod(
    token = paymentMethod.token,
    useFor = paymentMethod.useFor.mapNotNull { it.toNeptune() }.toSet()
)

/**
 * toIntOrNull gives null for text that is not an integer, and the pair is handed to letBoth.
 * Values are used as-is: a year of "30" becomes year 30, and a month of 13 makes YearMonth.of
 * throw DateTimeException.
 */
private fun CreditCard.toNeptuneExpiry(): YearMonth? = (expiryMonth.toIntOrNull() to expiryYear.toIntOrNull()).letBoth { month, year ->
    YearMonth.of(year, month)
}

/**
 * NONE yields null, which the mapNotNull calls in the variant mappers then remove from the usage
 * set.
 */
private fun PaymentMethod.Usage.toNeptune(): NPaymentMethod.Usage? = when (this) {
    PaymentMethod.Usage.TRIP_BOOKING -> NPaymentMethod.Usage.ZalroNor
    PaymentMethod.Usage.TIPPING -> NPaymentMethod.Usage.Tipping
    PaymentMethod.Usage.PACKAGE -> NPaymentMethod.Usage.Package
    PaymentMethod.Usage.NONE -> null
}

/**
 * Unlike the usage and type mappings, NONE maps to Unknown rather than null, so a card method is
 * produced whatever the card type.
 */
private fun CreditCard.CreditCardType.toNeptune(): CardType = when (this) {
    CreditCard.CreditCardType.VISA -> CardType.Visa
    CreditCard.CreditCardType.MASTER_CARD ->
        CardType.MasterCard
    CreditCard.CreditCardType.NONE ->
        CardType.Unknown
}

/**
 * The type checks mean at most one of adyenCreditCard and adyenPayPal is set, and both stay null
 * for any other data type. A null capability leaves the Any field null. A null mode sends an empty
 * mode list. Otherwise one VerificationMode is sent, with only the field matching the mode's
 * subtype filled; both fields stay null for other subtypes.
 */
@Suppress("DEPRECATION")
fun NCreatePaymentMethod.toProto(): CreatePaymentMethod = CreatePaymentMethod(
    adyenCreditCard = data.takeIf { it is AdyenCreditCard }?.let { it as AdyenCreditCard }?.toProto(),
    adyenPayPal = data.takeIf { it is AdyenPayPal }?.let { it as AdyenPayPal }?.toProto(),
    verificationCapabilities = verificationCapability?.let { capability ->
        VerificationCapabilities(
            supportedVerificationModes = capability.mode?.let { mode ->
                listOf(
                    VerificationCapabilities.VerificationMode(
                        threeDSecure = (mode as? NVerificationCapability.Mode.Adyen3ds)?.let {
                            VerificationCapabilities.ThreeDSecure(
                                returnUrl = it.returnUrl
                            )
                        },
                        payPalRedirect = (mode as? NVerificationCapability.Mode.AdyenPayPalRedirect)?.let {
                            VerificationCapabilities.PayPalRedirect(
                                returnUrl = it.returnUrl
                            )
                        }
                    )
                )
            } ?: emptyList(),
            channel = Channel.ANDROID
        )
    }?.packAny("type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities"),
    clientInteractionResponse = null
)

/**
 * Verification reuses the CreatePaymentMethod message with the same card or PayPal data.
 * Capabilities are left out, and the client's reply goes into clientInteractionResponse as an Any.
 */
@Suppress("DEPRECATION")
fun NVerifyPaymentMethod.toProto(): CreatePaymentMethod = CreatePaymentMethod(
    adyenCreditCard = data.takeIf { it is AdyenCreditCard }?.let { it as AdyenCreditCard }?.toProto(),
    adyenPayPal = data.takeIf { it is AdyenPayPal }?.let { it as AdyenPayPal }?.toProto(),
    verificationCapabilities = null,
    clientInteractionResponse = reply.toProto()
        .packAny("type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply")
)

/**
 * Only the field matching the reply's subtype is filled; the other stays null, and both are null
 * for any other subtype.
 */
fun NVerificationReply.toProto() = VerificationReply(
    threeDSecureReply = reply.takeIf { it is NVerificationReply.Reply.Adyen3ds }?.let { it as NVerificationReply.Reply.Adyen3ds }?.let {
        VerificationReply.ThreeDSecureReply(
            paymentData = it.paymentData,
            details = it.details,
            first6Digits = it.cardNumberFirst6Digits,
            last4Digits = it.cardNumberLast4Digits
        )
    },
    payPalRedirectReply = reply.takeIf { it is NVerificationReply.Reply.AdyenPayPalRedirect }
        ?.let { it as NVerificationReply.Reply.AdyenPayPalRedirect }
        ?.let {
            VerificationReply.PayPalRedirectReply(
                paymentData = it.paymentData,
                details = it.details
            )
        },
    channel = Channel.ANDROID
)

/**
 * The encrypted values are copied unchanged; only the first six and last four digits are passed as
 * separate plain fields.
 */
fun AdyenCreditCard.toProto() = CreatePaymentMethod.AdyenCreditCard(
    encryptedCardNumber = encryptedCardNumber,
    encryptedExpiryMonth = encryptedExpiryMonth,
    encryptedExpiryYear = encryptedExpiryYear,
    encryptedSecurityCode = encryptedSecurityCode,
    first6Digits = cardNumberFirst6Digits,
    last4Digits = cardNumberLast4Digits
)

/**
 * The message has no fields, so its presence alone marks the request as PayPal.
 */
fun AdyenPayPal.toProto() = CreatePaymentMethod.AdyenPayPal()

/**
 * Both assertions throw NullPointerException if the result has no method or its variant is
 * unrecognised. Nothing is silently dropped here, unlike in the list mapping.
 */
fun CreatePaymentMethodResult.toNeptune() = NCreatePaymentMethodResult.Success(
    paymentMethod = method!!.toNeptune()!!
)

/**
 * The list is converted twice. The default is the first converted method whose token equals
 * default, so a token matching no recognised method gives null. Unavailable types pass through the
 * mapping below, which drops unmapped values.
 */
fun GetPaymentMethodsResult.toNeptune(): NGetPaymentMethodsResult.Success = NGetPaymentMethodsResult.Success(
    paymentMethods = methods.mapNotNull { it.toNeptune() },
    defaultPaymentMethod = methods.mapNotNull { it.toNeptune() }.find { it.token == default },
    unavailableTypes = unavailablePaymentMethodTypes.mapNotNull { it.toNeptune() }.toSet()
)

private fun GetPaymentMethodsResult.PaymentMethodType.toNeptune(): PaymentMethodType? = when (this) {
    GetPaymentMethodsResult.PaymentMethodType.CREDIT_CARD -> PaymentMethodType.CreditCard
    GetPaymentMethodsResult.PaymentMethodType.PAY_PAL -> PaymentMethodType.PayPal
    GetPaymentMethodsResult.PaymentMethodType.GOOGLE_PAY -> PaymentMethodType.GooglePay
    // Apple Pay has no Neptune counterpart here, so it is dropped from unavailableTypes just like
    // NONE.
    GetPaymentMethodsResult.PaymentMethodType.APPLE_PAY -> null
    GetPaymentMethodsResult.PaymentMethodType.NONE -> null
}
