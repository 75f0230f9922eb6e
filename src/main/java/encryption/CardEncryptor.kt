package encryption

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Encrypts one card field for the payment service: the field with the time it was generated.
 */
class CardEncryptor(private val source: EncryptionSource) {

    fun encrypt(value: String, fieldName: String, publicKey: String): String {
        val generationTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
        val payload = JSONObject().put(fieldName, value).put("generationtime", generationTime)
        return source.encrypt(payload.toString(), publicKey)
    }
}
