/*
 * Bundles the card encryptor, payment methods repository and a dispatcher;
 * CardPaymentMethodCreator reads the first two.
 */
package app.payment4

import app.paymentmethods2.PaymentMethodsRepository
import encryption.card.CardEncryptor
import kotlinx.coroutines.CoroutineDispatcher

class PaymentMethodsServices(
    val cardEncryptor: CardEncryptor,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val defaultDispatcher: CoroutineDispatcher
)
