package encoding

/**
 * Writes bytes as upper-case hexadecimal, as status words are written, two digits a byte, high nibble first.
 */
object HexEncoder {
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it.toInt() and 0xff) }
}
