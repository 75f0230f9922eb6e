/*
 * Uses the real auth repository from the singleton component. Each check saves a phone number
 * state, maps one confirmation error through ConfirmSignInMapper and then asks whether a phone
 * number state is still stored. Exceeding the limit on entered codes removes it, while a wrong
 * code keeps it.
 */
package auth.flow2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A confirmation error that cancels the pending sign-in forgets the phone number the code
 * was sent to; one that lets the customer retry keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmSignInMapperTest {

    private val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext<Context>()))
    private val auth = component.authRepositoryProvider.get()
    private val state = PhoneNumberState(ValidPhoneNumber("+4915112345678"), isVerified = false)

    private fun storedAfter(error: ConfirmSignInResult.Error): Boolean {
        // The state is saved again on every call, so the second case does not rely on what the
        // first case left in storage.
        auth.authenticationStorage.savePhoneNumberState(state).blockingAwait()
        ConfirmSignInMapper(auth, state).apply(error).blockingGet()
        // isPresent is true as long as any phone number state is still stored.
        return auth.authenticationStorage.loadPhoneNumberState().blockingGet().isPresent
    }

    @Test
    fun cancelledSignInForgetsThePhoneNumber() {
        assertFalse(storedAfter(ConfirmSignInResult.Error.CodesEnteredLimitExceeded))
        assertTrue(storedAfter(ConfirmSignInResult.Error.WrongVerificationCode))
    }
}
