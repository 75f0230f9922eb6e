package encryption

import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec

/**
 * Reads the payment service's public key in its "exponent|modulus" form (both hexadecimal).
 */
class KeyProvider {

    fun publicKey(key: String): PublicKey {
        val (exponent, modulus) = key.split("|")
        return KeyFactory.getInstance("RSA").generatePublic(RSAPublicKeySpec(BigInteger(modulus, 16), BigInteger(exponent, 16)))
    }
}
