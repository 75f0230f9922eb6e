package io.jallalio.neptune.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import app.onboarding.flow.CognitoConfig
import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.CheckSessionResult

/**
 * Job 2: signing up with a phone number through the app's Cognito client; only the code sent to
 * that phone signs the user in.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val component = SingletonComponentImpl(ApplicationContextModule(context)).apply {
        // As at the app's start: the settings hand their defaults to remote config.
        (configProviderProvider.get() as ConfigImpl).consume()
    }
    private val auth = component.authRepositoryProvider.get().apply {
        handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
    }

    @Test
    fun onlyTheSmsCodeSignsIn() {
        val phone = "+4915112345678"
        val started = auth.signInWithPhone(ValidPhoneNumber(phone)).blockingGet()
        assertTrue(started.toString(), started is StartSignInResult.Success)
        assertEquals(CheckSessionResult.NoSession, auth.delegate)

        val code = CognitoUserPoolHost.lastCodeSentTo(phone)!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        assertEquals(ConfirmSignInResult.Error.WrongVerificationCode, auth.confirmSignIn(wrong).blockingGet())
        assertEquals(CheckSessionResult.NoSession, auth.delegate)

        assertEquals(ConfirmSignInResult.Success, auth.confirmSignIn(code).blockingGet())
        assertTrue(auth.delegate is CheckSessionResult.ActiveSession)
        assertTrue(auth.subtitle.isNotEmpty())
    }

    @Test
    fun numbersOutsideTheSupportedCountriesAreRefused() {
        val result = auth.signInWithPhone(ValidPhoneNumber("+8613800138000")).blockingGet()
        assertEquals(StartSignInResult.Error.CountryNotSupported, result)
    }
}
