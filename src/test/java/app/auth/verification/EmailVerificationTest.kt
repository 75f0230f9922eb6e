/*
 * Builds the app's singleton component against a local backend, has the backend issue a code for
 * one address, and starts the verification handler. A valid code and then an unknown one go into
 * the deep-link store, with a wait for a popup after each. The test then checks both results, that
 * exactly that address was verified, and that no code is left pending.
 */
package app.auth.verification

import androidx.test.core.app.ApplicationProvider
import app.auth.deeplink.EmailVerificationDeepLinkData
import app.di.SingletonComponentImpl
import app.result2.MessageResult
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Binding 716: a verification link handed to the session store is verified at the backend, and the
 * outcome is shown as a popup.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun aSentCodeVerifiesItsAddressAndAnUnknownCodeFails() = runBlocking {
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
        val code = backend.emailVerification.send("rider@mail.example")
        val popups = component.popupControllerProvider.get().popupState
        val links = component.emailVerificationDataStoreProvider.get()
        // The handler is started before any link is set, so both links arrive while it runs.
        component.emailVerificationHandlerProvider.get().startVerification()

        links.setSessionData(EmailVerificationDeepLinkData(code))
        // filterNotNull skips the empty initial state, and the 60-second timeout ends the test
        // instead of letting it hang when no popup appears.
        val first = withTimeout(60_000) { popups.filterNotNull().first() }
        links.setSessionData(EmailVerificationDeepLinkData("unknown"))
        // The state still holds the first popup, so this wait skips it and takes the next distinct
        // one.
        val second = withTimeout(60_000) { popups.filterNotNull().first { it != first } }

        var shown: MessageResult? = null
        // consume hands the popup's result to the lambda, and shown is overwritten by each call
        // before its check.
        first.consume { shown = it }
        assertTrue(shown is MessageResult.Success)
        second.consume { shown = it }
        assertTrue(shown is MessageResult.Error)
        assertEquals(listOf("rider@mail.example"), backend.emailVerification.verified)
        assertTrue(backend.emailVerification.pending.isEmpty())
    }
}
