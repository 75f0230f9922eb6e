/*
 * Creates one CardEncryptor when the object is initialized and shares it with every caller in the
 * process.
 */
package payment.card

import encryption.CardEncryptor
import encryption.CipherProvider
import encryption.EncryptionSource
import encryption.KeyProvider

/**
 * Holds a shared [CardEncryptor] instance.
 */
object CardEncryptorHolder {
    val encryptor: CardEncryptor = CardEncryptor(EncryptionSource(KeyProvider(), CipherProvider()))
}
