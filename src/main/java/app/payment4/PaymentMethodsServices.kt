package app.payment4

import app.paymentmethods2.PaymentMethodsRepository
import encryption.card.CardEncryptor
import rj0.b0_2

/**
 * Bundles the encryptor and repository that CardPaymentMethodCreator calls.
 */
internal class PaymentMethodsServices(
    val cardEncryptor: CardEncryptor,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val defaultDispatcher: b0_2
)
