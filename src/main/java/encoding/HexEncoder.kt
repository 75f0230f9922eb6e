package encoding

/**
 * Writes bytes as lower-case hexadecimal, two digits a byte, high nibble first.
 */
object HexEncoder {
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
