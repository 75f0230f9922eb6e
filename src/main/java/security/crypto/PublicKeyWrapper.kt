/*
 * Holds a PublicKey and provides, in its companion, a PBKDF2-HMAC-SHA1 derivation that turns a
 * password and salt into a 256-bit AES key. The same password, salt and iteration count always
 * give the same key.
 */
package security.crypto

import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException

import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class PublicKeyWrapper(val publicKey: PublicKey) {
    companion object {

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun deriveAesKey(password: String, salt: ByteArray, iterations: Int): SecretKeySpec {
            val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val keySpec = PBEKeySpec(password.toCharArray(), salt, iterations, 256)
            val keyBytes = keyFactory.generateSecret(keySpec).encoded
            return SecretKeySpec(keyBytes, "AES")
        }
    }
}
