package encryption

import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

/**
 * The JDK's ciphers of a JSON Web Encryption with RSA-OAEP-256 and A256CBC-HS512.
 */
class CipherProvider {

    val keyCipher: Cipher get() = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")

    val keyCipherParams = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT)

    val contentCipher: Cipher get() = Cipher.getInstance("AES/CBC/PKCS5Padding")

    val mac: Mac get() = Mac.getInstance("HmacSHA512")
}
