/*
 * Smart-card command that serializes itself to the bytes sent to the card.
 */
package smartcard

interface Command {
    fun toBytes(): ByteArray
}
