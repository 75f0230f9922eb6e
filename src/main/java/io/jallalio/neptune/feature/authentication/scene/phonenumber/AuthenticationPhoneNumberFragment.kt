/*
 * Hosts the phone-number step of authentication as a Compose screen and keeps the entered number
 * and country across recreation. onSaveInstanceState writes both values from a Loaded state.
 * onCreate reads them back, seeds a Loaded state if the view model is still loading, then
 * revalidates. onResume feeds help flags to the view model. onViewCreated routes navigation events
 * and revalidates whenever a country result arrives on the back stack entry.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import app.action2.Action2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import browser.BrowserLauncher
import compose.fragment.createComposeView
import app.money.clearAndAdd
import app.animation.getParcelableCompat
import app.injection.fragments.BasePhoneNumberFragment
import dagger.hilt.android.AndroidEntryPoint
import app.injection.fragments.ViewModelBooleanConsumer
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.ViewState
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.navigation.scene.SceneNavigator
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class AuthenticationPhoneNumberFragment : BasePhoneNumberFragment() {

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    @Inject
    lateinit var navigator: SceneNavigator

    val viewModel by viewModels<AuthenticationPhoneNumberViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        // Restore the values stored in onSaveInstanceState
        if (savedInstanceState?.containsKey(KEY_PHONE_NUMBER) == true &&
            savedInstanceState.containsKey(KEY_COUNTRY)
        ) {
            val phone = savedInstanceState.getString(KEY_PHONE_NUMBER)
            val country = savedInstanceState.getParcelableCompat(KEY_COUNTRY, Country::class)

            // The number is revalidated only if both values read back non-null, so a partial
            // restore is skipped. A new view model (after the process ended) still loads its
            // prefill: the restored input replaces it, so neither the prefill nor its validation
            // can overwrite the number.
            if (phone != null && country != null) {
                // This runs only while the state is still Loading. Pending prefill work is
                // cleared, and a Loaded state is seeded from the restored values with the continue
                // button disabled and help hidden.
                if (viewModel.viewState.value == ViewState.Loading) {
                    viewModel.prefillDisposables.clear()
                    viewModel.viewState.value = ViewState.Loaded(phone, country, AuthenticationContinueButtonState.Disabled, showHelp = false, isPhoneNumberKnown = false)
                }
                // Unlike the country-picker path in onViewCreated, this call passes
                // preferInputCountry = false.
                viewModel.validatePhoneNumber(
                    inputPhoneNumber = phone,
                    inputCountry = country,
                    preferInputCountry = false
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // The content object is built from this fragment and then invoked inside the Compose view.
        PhoneNumberScreenContent(this)()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the view event is tracked each time the screen returns to
        // the foreground.
        viewModel.analyticsHelper.trackEvent(Action2.ViewAuthPhoneNumber)

        // The flag stream is subscribed on the IO scheduler and observed on the main thread before
        // reaching the view model.
        val getHelpFlagsDisposable = viewModel.helpFlagRepository.activityState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelBooleanConsumer(viewModel))

        getHelpFlagsDisposable.clearAndAdd(viewModel.navigationDisposables)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Persist the entered phone number and selected country, restored in onCreate
        val viewState = viewModel.viewState.value
        // Nothing is saved while the state is Loading, so the containsKey checks in onCreate fail
        // and no restore happens.
        if (viewState is ViewState.Loaded) {
            outState.putParcelable(KEY_COUNTRY, viewState.country)
            outState.putString(KEY_PHONE_NUMBER, viewState.phoneNumber)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // event is consumed by a handler wrapping this fragment.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            it.consume(NavigationEventHandler(this))
        }

        // Observe a country result delivered through the current back stack entry
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Country>(KEY_COUNTRY)
            ?.observe(viewLifecycleOwner) { selectedCountry ->

                val viewState = viewModel.viewState.value
                // A country result that arrives before the state is Loaded is dropped. Otherwise
                // the current number is rechecked against the picked country.
                if (viewState is ViewState.Loaded) {
                    viewModel.validatePhoneNumber(
                        inputPhoneNumber = viewState.phoneNumber,
                        inputCountry = selectedCountry,
                        preferInputCountry = true
                    )
                }
            }
    }

    private companion object {

        /**
         * This key is used both for saved instance state and for the country result on the back
         * stack savedStateHandle.
         */
        const val KEY_COUNTRY = "country"
        const val KEY_PHONE_NUMBER = "phoneNumber"
    }
}
