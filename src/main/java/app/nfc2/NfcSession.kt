/*
 * An NFC reader callback that queues token commands and reports results to a listener.
 */
package app.nfc2

import android.nfc.NfcAdapter
import lorsanor.NfcResponseHandler

interface NfcSession : NfcAdapter.ReaderCallback {
    fun clearCommands()

    fun queueCommands(token: String)

    fun setResultListener(handler: NfcResponseHandler)
}
