/*
 * Builds an APDU whose data field holds a string's bytes, placed after a fixed five-byte header.
 */
package smartcard

import encoding.HexEncoder

data class DataCommand(val data: String) : Command {
    override fun toBytes(): ByteArray {
        val hexData = HexEncoder.encode(data.toByteArray())
        val length = hexData.length
        val dataSize = length / 2
        val dataBytes = ByteArray(dataSize)
        for (index in 0 until length step 2) {
            // Each pair of hex characters becomes one byte, so "4F" gives (4 shl 4) + 15 = 79.
            dataBytes[index / 2] = ((Character.digit(hexData[index], 16) shl 4) + Character.digit(hexData[index + 1], 16)).toByte()
        }

        // APDU header: CLA, INS, P1, P2, followed by the length field and the data
        val apdu = ByteArray(dataSize + 5)
        apdu[0] = 0x00
        apdu[1] = 0xF0.toByte()
        apdu[2] = 0x00
        apdu[3] = 0x00
        // A two-byte payload puts 0x02 here and yields a seven-byte APDU.
        apdu[4] = (dataSize and 0xff).toByte()
        System.arraycopy(dataBytes, 0, apdu, 5, dataSize)
        return apdu
    }
}
