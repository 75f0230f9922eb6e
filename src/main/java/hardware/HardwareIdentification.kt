package hardware

/**
 * A device's hardware id, with the encrypted form of it and the salt and IV it was encrypted with
 * (null while not encrypted), as `HardwareIdentificationEncryptor` makes it.
 */
class HardwareIdentification(
    val hardwareId: String,
    val encryptedValue: String?,
    val salt: String?,
    val iv: String?,
)
