package app.nfc

import android.app.Activity
import app.nfc2.NfcSession
import smartcard.FeatureState

/**
 * Provides the NFC reader availability and controls its reader mode.
 */
interface NfcStatusProvider {
    /**
     * @return current NFC reader status
     */
    fun getStatus(): FeatureState

    /**
     * Turns NFC reader mode on.
     *
     * @param activity Activity which should be in foreground to enable reader mode
     * @param callback Dispatcher for NFC events
     */
    fun enableReaderMode(activity: Activity, callback: NfcSession)

    /**
     * Turns NFC reader mode off.
     *
     * @param activity Activity for which reader mode was enabled
     */
    fun disableReaderMode(activity: Activity)
}
