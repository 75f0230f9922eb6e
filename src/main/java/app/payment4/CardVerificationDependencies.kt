/*
 * Bundles the card encryptor, payment methods repository and a dispatcher; CardVerificationLambda
 * reads the encryptor and repository from it.
 */
package app.payment4

import encryption.card.CardEncryptor
import app.paymentmethods2.PaymentMethodsRepository
import kotlinx.coroutines.CoroutineDispatcher

class CardVerificationDependencies(
    val cardEncryptor: CardEncryptor,
    val paymentMethodsRepository: PaymentMethodsRepository,
    val defaultDispatcher: CoroutineDispatcher,
)
