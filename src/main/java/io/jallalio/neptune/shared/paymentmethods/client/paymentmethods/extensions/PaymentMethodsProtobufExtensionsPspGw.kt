/*
 * Converts between the payment gateway's protobuf messages and the app's own payment-method model,
 * in both directions. Incoming list and create results go through the toNeptune functions: each
 * stored method is mapped by whichever of its optional sub-messages is set, and a create result is
 * mapped by testing its outcome fields in a fixed order. Outgoing create and verify requests are
 * built by toProtoPspGw, which picks card or PayPal data by the model's runtime type. Enum values
 * with no app counterpart map to null, and callers drop them with mapNotNull.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.extensions

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenCreditCard
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethodType
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.VerifyPaymentMethod
import java.time.YearMonth
import app.money.letBoth
import app.payment.verification.toAnyCapability
import app.payment.verification.toAnyReply
import app.payment.verification.toInquiry

/**
 * Methods that cannot be mapped are dropped before the default is looked up. If the default token
 * names a dropped method, or no method at all, defaultPaymentMethod is null. If two methods share
 * the token, the first one is used.
 */
fun io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.GetPaymentMethodsResult.toNeptune(): GetPaymentMethodsResult.Success {
    val paymentMethods = payment_methods.mapNotNull { it.toNeptune() }
    val defaultPaymentMethod = paymentMethods.firstOrNull { it.token == default_payment_method_token }
    val unavailablePaymentMethodTypes = unavailable_payment_method_types.mapNotNull { it.toNeptune() }.toSet()
    return GetPaymentMethodsResult.Success(
        paymentMethods = paymentMethods,
        defaultPaymentMethod = defaultPaymentMethod,
        unavailableTypes = unavailablePaymentMethodTypes
    )
}

/**
 * Both strings are parsed with toIntOrNull, so a non-numeric month or year gives null for that
 * part. The two values are then combined through letBoth, month first and year second, and passed
 * to YearMonth.of in year-then-month order.
 */
private fun PaymentMethod.CreditCard.toNeptuneExpiry() =
    (expiry_month.toIntOrNull() to expiry_year.toIntOrNull()).letBoth { month, year ->
        YearMonth.of(year, month)
    }

/**
 * The arguments are positional, so their order must match the generated constructor. When data is
 * an AdyenCreditCard only the first field is set, and when it is an AdyenPayPal only the second.
 * For any other type both are null.
 */
fun io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod.toProtoPspGw(): CreatePaymentMethod {
    return CreatePaymentMethod(
        (data as? AdyenCreditCard)?.toProtoPspGw(),
        (data as? AdyenPayPal)?.toProtoPspGw(),
        verificationCapability?.toAnyCapability()
    )
}

private fun AdyenCreditCard.toProtoPspGw() = CreatePaymentMethod.AdyenCreditCard(
    encryptedCardNumber,
    encryptedExpiryMonth,
    encryptedExpiryYear,
    encryptedSecurityCode,
    cardNumberFirst6Digits,
    cardNumberLast4Digits
)

/**
 * The PayPal request message has no fields, so its presence alone marks the request as PayPal.
 */
private fun AdyenPayPal.toProtoPspGw() = CreatePaymentMethod.AdyenPayPal()

fun io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod.toProtoPspGw() = VerifyPaymentMethod(reply.toAnyReply())

/**
 * The fields are tested in this order and the first non-null one decides the result. A message
 * with none of them set becomes Error.
 */
fun io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.toNeptune(): CreatePaymentMethodResult = when {
    success != null -> success!!.toNeptune()
    duplicate_pending_paypal != null -> CreatePaymentMethodResult.DuplicatePendingPayPal
    refused != null -> CreatePaymentMethodResult.Refused
    verification_required != null -> verification_required!!.toNeptune()
    else -> CreatePaymentMethodResult.Error
}

/**
 * The response must carry a payment_method with a recognised sub-message. Otherwise toNeptune
 * returns null and the second !! throws.
 */
private fun io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.Success.toNeptune(): CreatePaymentMethodResult.Success =
    CreatePaymentMethodResult.Success(payment_method!!.toNeptune()!!)

private fun io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.VerificationRequired.toNeptune(): CreatePaymentMethodResult.VerificationRequired =
    CreatePaymentMethodResult.VerificationRequired(verification_inquiry!!.toInquiry())

/**
 * The token and usages live on the outer message, so it is passed along as paymentMethod. If no
 * sub-message is set the result is null, which the list conversion drops.
 */
fun PaymentMethod.toNeptune(): io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod? =
    when {
        credit_card != null -> credit_card!!.toNeptune(paymentMethod = this)
        google_pay != null -> google_pay!!.toNeptune(paymentMethod = this)
        pay_pal != null -> pay_pal!!.toNeptune(paymentMethod = this)
        pending_pay_pal != null -> pending_pay_pal!!.toNeptune(paymentMethod = this)
        else -> null
    }

/**
 * substring(2) keeps the characters from index 2 onward, so "1234" becomes "34". last_four_digits
 * must therefore be at least two characters long.
 */
private fun PaymentMethod.CreditCard.toNeptune(paymentMethod: PaymentMethod) =
    CardPaymentMethod(
        token = paymentMethod.token,
        useFor = paymentMethod.usages.mapNotNull { it.toNeptune() }.toSet(),
        cardType = card_type.toNeptune(),
        lastTwoNumbers = last_four_digits.substring(2),
        expiry = toNeptuneExpiry()
    )

/**
 * The when has no else, so any new enum value must be added here. INVALID maps to Unknown rather
 * than to null.
 */
fun PaymentMethod.CreditCard.CreditCardType.toNeptune(): CardType {
    return when (this) {
        PaymentMethod.CreditCard.CreditCardType.CREDIT_CARD_TYPE_INVALID -> CardType.Unknown
        PaymentMethod.CreditCard.CreditCardType.CREDIT_CARD_TYPE_VISA -> CardType.Visa
        PaymentMethod.CreditCard.CreditCardType.CREDIT_CARD_TYPE_MASTER_CARD -> CardType.MasterCard
    }
}

private fun PaymentMethod.GooglePay.toNeptune(paymentMethod: PaymentMethod) =
    GooglePayPaymentMethod(
        token = paymentMethod.token,
        useFor = paymentMethod.usages.mapNotNull { it.toNeptune() }.toSet()
    )

private fun PaymentMethod.PayPal.toNeptune(paymentMethod: PaymentMethod) =
    PayPalPaymentMethod(
        token = paymentMethod.token,
        useFor = paymentMethod.usages.mapNotNull { it.toNeptune() }.toSet(),
        email = email
    )

private fun PaymentMethod.PendingPayPal.toNeptune(paymentMethod: PaymentMethod) =
    PendingPayPalPaymentMethod(
        token = paymentMethod.token,
        useFor = paymentMethod.usages.mapNotNull { it.toNeptune() }.toSet()
    )

/**
 * INVALID maps to null, and every caller removes it with mapNotNull, so it never reaches a useFor
 * set. TRIP_BOOKING maps to ZalroNor.
 */
fun PaymentMethod.Usage.toNeptune(): io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod.Usage? =
    when (this) {
        PaymentMethod.Usage.USAGE_INVALID -> null
        PaymentMethod.Usage.USAGE_TRIP_BOOKING -> io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod.Usage.ZalroNor
        PaymentMethod.Usage.USAGE_TIPPING -> io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod.Usage.Tipping
        PaymentMethod.Usage.USAGE_PACKAGE -> io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod.Usage.Package
    }

/**
 * INVALID and APPLE_PAY both map to null, so neither can appear in the unavailableTypes set built
 * from this result.
 */
fun PaymentMethodType.toNeptune(): io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType? =
    when (this) {
        PaymentMethodType.PAYMENT_METHOD_TYPE_INVALID -> null
        PaymentMethodType.PAYMENT_METHOD_TYPE_CREDIT_CARD -> io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType.CreditCard
        PaymentMethodType.PAYMENT_METHOD_TYPE_APPLE_PAY -> null
        PaymentMethodType.PAYMENT_METHOD_TYPE_GOOGLE_PAY -> io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType.GooglePay
        PaymentMethodType.PAYMENT_METHOD_TYPE_PAY_PAL -> io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType.PayPal
    }
