/*
 * Turns hex key and IV text into bytes and decrypts AES/CBC data with PKCS7 padding into a UTF-8
 * string.
 */
package crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    /**
     * Decrypts the given encrypted bytes ([cipherBytes]) using AES/CBC/PKCS7Padding algorithm.
     */
    fun decrypt(keyBase64: String, ivBase64: String, cipherBytes: ByteArray): String {
        // Both strings are parsed as hex, not Base64, with each pair of hex digits giving one
        // byte.
        val keyBytes = hexToBytes(keyBase64)
        val ivBytes = hexToBytes(ivBase64)
        val key = SecretKeySpec(keyBytes, "AES")
        val iv = IvParameterSpec(ivBytes)

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        val plainTextBytes = cipher.doFinal(cipherBytes)

        return String(plainTextBytes, Charsets.UTF_8)
    }

    fun hexToBytes(hex: String): ByteArray {
        // An odd-length string gets a leading zero, so "abc" becomes "0abc" and yields bytes 0x0a,
        // 0xbc.
        val preparedHex = if (hex.length % 2 != 0) "0$hex" else hex
        return ByteArray(preparedHex.length / 2) { index ->
            val start = index * 2
            preparedHex.substring(start, start + 2).toInt(16).toByte()
        }
    }

}
