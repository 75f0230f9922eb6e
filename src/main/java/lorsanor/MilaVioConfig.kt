package lorsanor

/**
 * Marks the holder of the NFC debug settings.
 */
interface MilaVioConfig
