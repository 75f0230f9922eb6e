/*
 * Tests LorsaNorControllerImpl, built over a real NfcReaderController and NfcSessionImpl that
 * share one MilaVioHelper. The helper reads a fake SettingsReader in which only the
 * simulate-success switch can be true. The response value starts as Initial. It stays Initial when
 * NFC is missing or has been switched off before stopAuth, and it becomes Success right after
 * startAuth when the switch is on.
 */
package lorsanor

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import androidx.test.core.app.ApplicationProvider
import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.nfc.NfcReaderController
import app.nfc.debug.MilaVioKeys
import app.nfc2.NfcSessionImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import smartcard.AuthenticationState
import smartcard.FeatureState

/**
 * The NFC rules: without NFC a tap is never started and stray card results are dropped; the
 * debug switch answers at once.
 */
@RunWith(RobolectricTestRunner::class)
class LorsaNorControllerTest {

    private fun controller(simulateSuccess: Boolean): LorsaNorControllerImpl {
        // Every key reads back as the Boolean false, except simulateSuccess when it is requested.
        // readSetting ignores its logging flag and passes the key to readValue.
        val settings = object : SettingsReader {
            @Suppress("UNCHECKED_CAST")
            override fun <T> readValue(key: ConfigOptionBase<T>): T = (simulateSuccess && key == MilaVioKeys.simulateSuccess) as T
            override fun readStrings(): Map<String, String> = emptyMap()
            override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean): T = readValue(key)
        }
        // The same helper goes to the reader controller and to the controller itself, so both see
        // the same switch.
        val helper = MilaVioHelper(settings)
        return LorsaNorControllerImpl(NfcReaderController(helper, ApplicationProvider.getApplicationContext<Application>()), NfcSessionImpl(), helper)
    }

    /**
     * The activity is only created, never started or resumed. startAuth and stopAuth just take it
     * as an argument.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun withoutNfcNothingStartsAndCardResultsAreIgnored() {
        val controller = controller(simulateSuccess = false)

        // No NFC feature is declared on this device, so availability comes back as Unsupported.
        assertEquals(FeatureState.Unsupported, controller.getNfcAvailability())
        controller.startAuth(activity, "token")
        // No tap was started, so this card result is dropped and the value stays Initial.
        controller.setNfcResponse(AuthenticationState.Success)
        assertEquals(AuthenticationState.Initial, controller.getResponse().value)
    }

    @Test
    fun stoppingATapAfterNfcWasSwitchedOffStillIgnoresLaterCardResults() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The NFC feature is declared and the adapter is enabled, so that startAuth can begin a
        // tap here.
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(application))
        adapter.setEnabled(true)
        val controller = controller(simulateSuccess = false)

        controller.startAuth(activity, "token")
        // NFC goes off between the start and the stop. The Success that arrives after stopAuth
        // must still leave the value at Initial.
        adapter.setEnabled(false)
        controller.stopAuth(activity)
        controller.setNfcResponse(AuthenticationState.Success)
        assertEquals(AuthenticationState.Initial, controller.getResponse().value)
    }

    @Test
    fun theDebugSwitchAnswersSuccessAtOnce() {
        val controller = controller(simulateSuccess = true)

        // No NFC feature is declared here either. With the switch on, the answer comes without any
        // tap.
        controller.startAuth(activity, "token")
        assertEquals(AuthenticationState.Success, controller.getResponse().value)
    }
}
