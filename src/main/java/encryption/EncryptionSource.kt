package encryption

import android.util.Base64
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a payload for the payment service as a compact JSON Web Encryption: a random content
 * key wrapped with the service's RSA key (RSA-OAEP-256), the payload under AES-256-CBC with an
 * HMAC-SHA-512 tag (A256CBC-HS512).
 */
class EncryptionSource(private val keyProvider: KeyProvider, private val cipherProvider: CipherProvider) {

    private val random = SecureRandom()

    fun encrypt(payload: String, publicKey: String): String {
        val header = encode("""{"alg":"RSA-OAEP-256","enc":"A256CBC-HS512","version":"1"}""".toByteArray())
        val contentKey = ByteArray(64).also(random::nextBytes)
        val iv = ByteArray(16).also(random::nextBytes)

        val wrappedKey = cipherProvider.keyCipher.run {
            init(Cipher.ENCRYPT_MODE, keyProvider.publicKey(publicKey), cipherProvider.keyCipherParams)
            doFinal(contentKey)
        }
        val cipherText = cipherProvider.contentCipher.run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(contentKey, 32, 32, "AES"), IvParameterSpec(iv))
            doFinal(payload.toByteArray())
        }
        // The tag covers the header, IV, cipher text and the header's length in bits.
        val aad = header.toByteArray(Charsets.US_ASCII)
        val tag = cipherProvider.mac.run {
            init(SecretKeySpec(contentKey, 0, 32, "HmacSHA512"))
            update(aad)
            update(iv)
            update(cipherText)
            doFinal(ByteBuffer.allocate(8).putLong(aad.size * 8L).array())
        }.copyOf(32)

        return listOf(header, encode(wrappedKey), encode(iv), encode(cipherText), encode(tag)).joinToString(".")
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
