/*
 * Drives the phone-number view model through real collaborators taken from the generated singleton
 * component: a Cognito-configured auth repository, a shared country repository and prefill store,
 * and an SMS source that never emits. Each test first waits for the Loaded state, enters a number
 * through the injected update reference, and waits until the view model has stored a parsed
 * number. The waits pump the main looper, because results land there. The first test then presses
 * Continue and reads the navigation event; the second checks the normalised number and the button
 * state.
 */
package io.jallalio.neptune.feature.authentication

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.customer.CustomerPrefillStore
import app.di.SingletonComponentImpl
import app.injection.fragments.ContinueButtonClickReference
import app.injection.fragments.UpdatePhoneNumberReference
import app.onboarding.flow.CognitoConfig
import app.phone.PhoneNumberExtractor
import app.phone2.CountryRepositoryImpl
import app.preferences.EternalPreferences
import app.sms.receiver.SmsCodeSource
import app.util3.Optional
import auth.flow.PrefillPhoneLoader
import auth.flow2.DefaultActivityFlag
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.firebase.FirebaseApp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import customer.DefaultCustomerPrefillStore
import customer.profile.PhoneNumberParser
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.NavigationEvent
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.ViewState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import mapping.AddressMapper
import org.junit.Assert.assertEquals
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The phone-number step over the app's Cognito client; a number the sign-in service refuses
 * for its country shows that error and disables Continue.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberStepTest {

    /** Validations finish in the order they start, as when a person types after the screen has loaded. */
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Resetting undoes the io scheduler handler set in init, so the trampoline swap does not carry
     * over into later test classes in the same process.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Property initializers run in declaration order after the init block above them, so the
     * trampoline handler is in place and Firebase is initialized before the component and the view
     * model are built.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().also { FirebaseApp.initializeApp(it) }
    /**
     * The config is consumed on the component before the auth repository is taken from it in the
     * next property.
     */
    private val component = SingletonComponentImpl(ApplicationContextModule(context)).apply {
        (configProviderProvider.get() as ConfigImpl).consume()
    }
    private val auth = component.authRepositoryProvider.get().apply {
        // The Cognito configuration is handed to the repository before the view model receives it.
        handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
    }
    /**
     * One country repository is shared by the phone loader, parser and extractor, so they all
     * resolve countries the same way.
     */
    private val countries = CountryRepositoryImpl(context)
    /**
     * The same prefill store goes to the view model and to PrefillPhoneLoader; it persists through
     * EternalPreferences with a Jackson mapper that has the Kotlin module registered.
     */
    private val prefill = CustomerPrefillStore(
        DefaultCustomerPrefillStore(EternalPreferences(context), AddressMapper(ObjectMapper().registerModule(KotlinModule.Builder().build()))),
    )

    /** A device without the SMS Retriever: no code arrives by itself. */
    private val noSmsRetriever = object : SmsCodeSource {
        override fun submitCode(smsCode: String?) {}
        override val debouncedCodes: Observable<Optional<String>> = Observable.never()
        override fun getCodes(): Completable = Completable.complete()
    }

    private val viewModel = AuthenticationPhoneNumberViewModel(
        auth,
        DefaultActivityFlag(),
        prefill,
        PrefillPhoneLoader(prefill, PhoneNumberParser(countries), countries),
        PhoneNumberExtractor(countries, PhoneNumberUtil.getInstance()),
        noSmsRetriever,
        component.analyticsProvider.get(),
    )

    /**
     * Polls at most 3000 rounds of idling the main looper and sleeping 20 ms, which is about 60 s.
     * A timeout returns silently, so the caller's next cast or assertion is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun enter(number: String): ViewState.Loaded {
        // On a timeout the Loaded cast below throws instead.
        idleUntil { viewModel.viewState.value is ViewState.Loaded }
        UpdatePhoneNumberReference(viewModel)(number)
        // A non-null phoneNumber marks the typed text as parsed; without this wait the returned
        // state could predate the update.
        idleUntil { (viewModel.viewState.value as ViewState.Loaded).phoneNumber != null }
        return viewModel.viewState.value as ViewState.Loaded
    }

    @Test
    fun signInRefusedForTheCountryShowsItsErrorAndDisablesContinue() {
        enter("+8613800138000")

        ContinueButtonClickReference(viewModel)()
        idleUntil { viewModel.navigationEvents.value != null }

        var event: NavigationEvent? = null
        // consume passes the wrapped event to the lambda, which copies it out for the comparison.
        viewModel.navigationEvents.value!!.consume { event = it }
        assertEquals(NavigationEvent.ErrorEvent.CountryNotSupported, event)
        assertEquals(AuthenticationContinueButtonState.Disabled, (viewModel.viewState.value as ViewState.Loaded).continueButtonState)
    }

    @Test
    fun aNumberTypedWithSpacesIsValid() {
        val state = enter("+49 151 12345678")

        // Worked case: "+49 151 12345678" with its spaces removed gives "+4915112345678".
        assertEquals("+4915112345678", state.phoneNumber)
        assertEquals(AuthenticationContinueButtonState.Idle, state.continueButtonState)
    }
}
