/*
 * Converts strings to and from Android Base64 text with caller-supplied flags, turning string
 * bytes into UTF-8, or into the platform default charset when UTF-8 is unavailable.
 */
package encoding

import android.util.Base64

import java.nio.charset.Charset

class Base64Codec : StringCodec {

    override fun decode(flags: Int, encodedData: String): String {
        return String(Base64.decode(encodedData, flags), DEFAULT_CHARSET)
    }

    override fun encode(flags: Int, decodedData: String): String {
        val bytes = decodedData.toByteArray(DEFAULT_CHARSET)
        return Base64.encodeToString(bytes, flags)
    }

    companion object {
        @JvmField
        val DEFAULT_CHARSET: Charset =
            if (Charset.isSupported("UTF-8")) Charset.forName("UTF-8") else Charset.defaultCharset()
    }

}
