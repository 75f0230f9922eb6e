/*
 * Encrypts the hardware ID from a HardwareIdentification with AES-GCM under a key derived from the
 * secret. It returns a new HardwareIdentification that keeps the plain ID alongside Base64 text of
 * the ciphertext, salt and IV. When the secret is null, the input is returned unchanged. Key
 * derivation goes through PublicKeyWrapper's companion function.
 */
package security.crypto

import android.util.Base64

import hardware.HardwareIdentification

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec

import kotlin.text.Charsets

class HardwareIdentificationEncryptor(val secret: String?,
                                      val crypto: PublicKeyWrapper) {

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class)
    fun encrypt(
            hardwareIdentification: HardwareIdentification
            ): HardwareIdentification {
        if (secret == null) {
            return hardwareIdentification
        }

        val hardwareId = hardwareIdentification.hardwareId
        // AES-GCM with a random IV and a key derived from the secret with a random salt
        val cipher = Cipher.getInstance("AES_256/GCM/NoPadding")
        val random = SecureRandom()
        // A 12-byte IV and a 16-byte salt are drawn fresh on each call, so encrypting the same ID
        // twice gives different output. Both are returned because decryption needs them.
        val iv = ByteArray(12)
        random.nextBytes(iv)
        val salt = ByteArray(16)
        random.nextBytes(salt)
        // Each call runs PBKDF2 with 131072 iterations, so it costs noticeable CPU time.
        cipher.init(Cipher.ENCRYPT_MODE, PublicKeyWrapper.deriveAesKey(secret, salt, 131072), IvParameterSpec(iv))

        // Base64.DEFAULT wraps long output and ends it with a newline, and those characters stay
        // in the returned strings.
        val tmpValues = mapOf<String, String>(
                "encryptedValue" to Base64.encodeToString(cipher.doFinal(hardwareId.toByteArray(Charsets.UTF_8)), Base64.DEFAULT),
                "salt" to Base64.encodeToString(salt, Base64.DEFAULT),
                "iv" to Base64.encodeToString(iv, Base64.DEFAULT),
                    )
        return HardwareIdentification(
                hardwareId,
                tmpValues["encryptedValue"],
                tmpValues["salt"],
                tmpValues["iv"])
    }
}
