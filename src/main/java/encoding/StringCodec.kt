/*
 * Declares paired string encode and decode operations, each taking an integer flag set.
 */
package encoding

interface StringCodec {
    fun encode(flags: Int, decodedData: String): String
    fun decode(flags: Int, encodedData: String): String
}
