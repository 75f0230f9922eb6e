/*
 * Reports NFC reader availability and turns reader mode on or off for an activity. Two config
 * overrides decide the status first; otherwise it comes from the device's default NFC adapter,
 * which is null when the device has none. Reader mode polls NFC-A tags only and skips the NDEF
 * check.
 */
package app.nfc

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.nfc.NfcAdapter
import lorsanor.MilaVioHelper
import logging.Logger
import app.nfc.config.NfcConfigKeys
import app.nfc2.NfcSession
import smartcard.FeatureState

/**
 * Default NFC status controller implementation, which doesn't assume it is enabled.
 */
@SuppressLint("MissingPermission")
class NfcReaderController(
    private val milaVioHelper: MilaVioHelper,
    application: Application,
) : NfcStatusProvider {

    private val adapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(application)

    override fun getStatus(): FeatureState {
        val overrideStatus = when {
            // The unsupported key is read first, so when both keys are true the result is
            // Unsupported.
            milaVioHelper.configProvider.readValue(NfcConfigKeys.unsupportedKey) -> FeatureState.Unsupported
            milaVioHelper.configProvider.readValue(NfcConfigKeys.disabledKey) -> FeatureState.Disabled
            else -> null
        }
        return overrideStatus
            ?: when (adapter?.isEnabled) {
                null -> FeatureState.Unsupported
                true -> FeatureState.Enabled
                false -> FeatureState.Disabled
            }
    }

    override fun enableReaderMode(activity: Activity, callback: NfcSession) {
        // Throws IllegalArgumentException when there is no adapter, the case that getStatus
        // reports as Unsupported.
        requireNotNull(adapter).enableReaderMode(
            activity,
            callback,
            READER_MODE_FLAGS,
            null,
        )
        Logger.log("NFC Reader Mode registered.")
    }

    override fun disableReaderMode(activity: Activity) {
        requireNotNull(adapter).disableReaderMode(activity)
        Logger.log("NFC Reader Mode unregistered.")
    }

    private companion object {
        const val READER_MODE_FLAGS: Int =
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
    }
}
