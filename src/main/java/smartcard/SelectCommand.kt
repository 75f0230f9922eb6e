package smartcard

data class SelectCommand(val aid: String = AID_ASN_FILE) : Command {
    override fun toBytes(): ByteArray {
        val length = aid.length
        val aidBytes = ByteArray(length / 2)
        // Expects an even-length hex string, because each step reads index and index + 1.
        for (index in 0 until length step 2) {
            aidBytes[index / 2] = ((Character.digit(aid[index], 16) shl 4) + Character.digit(aid[index + 1], 16)).toByte()
        }
        val apdu = ByteArray(aidBytes.size + 5)
        // APDU header: CLA, INS, P1, P2
        apdu[0] = 0x00 // CLA
        apdu[1] = 0xA4.toByte() // INS - Select
        apdu[2] = 0x04 // P1
        // Per ISO 7816, P1 0x04 selects by name and P2 0x0C asks for no response data beyond the
        // status word.
        apdu[3] = 0x0C // P2
        // length field: number of bytes of following data
        apdu[4] = (aidBytes.size and 0xff).toByte()
        System.arraycopy(aidBytes, 0, apdu, 5, aidBytes.size)
        return apdu
    }

    companion object {
        // AID (Application Identifier) selected by default
        const val AID_ASN_FILE = "A0000007024D4141534E46437631"
    }
}
