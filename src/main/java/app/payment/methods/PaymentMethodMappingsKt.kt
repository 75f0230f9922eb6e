/*
 * Extension helpers that convert contract and client payment models: a PayPal flag over
 * PaymentMethod subtypes, a usage mapping, and an AdyenCreditCard built from an encrypted card
 * plus plain card-number digits.
 */
package app.payment.methods

import app.payment.card.EncryptedCard
import io.jallalio.neptune.contract.model.PaymentMethodUsage
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenCreditCard
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GooglePayPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PayPalPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PendingPayPalPaymentMethod

/**
 * The when has no else branch, so a new PaymentMethod subtype will not compile until it is placed
 * in one of these branches.
 */
val PaymentMethod.isPayPal: Boolean
    get() = when (this) {
        is CardPaymentMethod,
        is PayPalPaymentMethod -> true
        is PendingPayPalPaymentMethod,
        is GooglePayPaymentMethod -> false
    }

/**
 * One-to-one mapping with no else branch, so a new PaymentMethodUsage case needs its own branch
 * here.
 */
fun PaymentMethodUsage.toUsage(): PaymentMethod.Usage = when (this) {
    is PaymentMethodUsage.Tipping -> PaymentMethod.Usage.Tipping
    is PaymentMethodUsage.ZalroNor -> PaymentMethod.Usage.ZalroNor
    is PaymentMethodUsage.Package -> PaymentMethod.Usage.Package
}

/**
 * Arguments are passed by position, so their order must match the AdyenCreditCard constructor; the
 * digit strings are passed on as given.
 */
fun EncryptedCard.toAdyenCreditCard(cardNumberFirst6Digits: String, cardNumberLast4Digits: String) =
    AdyenCreditCard(
        encryptedNumber,
        encryptedExpiryMonth,
        encryptedExpiryYear,
        encryptedSecurityCode,
        cardNumberFirst6Digits,
        cardNumberLast4Digits,
    )
