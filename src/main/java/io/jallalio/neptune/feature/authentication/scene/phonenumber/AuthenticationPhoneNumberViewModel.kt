/*
 * Holds the state of the authentication phone number step and builds it from prefill data and user
 * input. On creation it loads prefill data off the main thread and publishes a Loaded state with
 * the continue button disabled, then validates the prefilled number. If loading fails it publishes
 * an empty Loaded state with the default country instead. Later changes go through
 * updateViewState, so nothing changes while the state is still Loading. Background jobs are held
 * in three disposable containers that are cleared together in onCleared.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import timber.log.Timber

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.customer.CustomerPrefillSource
import app.money.addTo
import app.phone.PhoneNumberExtractor
import app.phone.PhoneNumberParseTask
import app.sms.receiver.SmsCodeSource
import app.util.event.Event
import auth.flow.PrefillDataMapper
import auth.flow.PrefillPhoneLoader
import auth.flow2.ActivityFlag
import auth.flow2.AuthGateway
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * getPrefilledPhoneNumber is read only in init, so it stays a plain constructor parameter rather
 * than a property.
 */
open class AuthenticationPhoneNumberViewModel(
    val authenticationRepository: AuthGateway,
    authenticationPhoneNumberHelpFlagRepository: ActivityFlag,
    val prefillDataRepository: CustomerPrefillSource,
    getPrefilledPhoneNumber: PrefillPhoneLoader,
    val validatePhoneNumber: PhoneNumberExtractor,
    val smsRetrieverHelper: SmsCodeSource,
    val analyticsHelper: Analytics
) : ViewModel() {

    val helpFlagRepository = authenticationPhoneNumberHelpFlagRepository
    /**
     * Starts as Loading. updateViewState ignores every change until the prefill observer (or the
     * fragment's restored input) replaces this with Loaded.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Loading)
    /**
     * Carries one-off navigation and error signals wrapped in Event; in the shown code emitEvent
     * is the only place that sets it.
     */
    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    val prefillRequested = AtomicBoolean(false)
    /**
     * Each validatePhoneNumber call adds one observer to this container, and none are removed
     * until onCleared.
     */
    val validationDisposables = CompositeDisposable()
    val navigationDisposables = CompositeDisposable()
    val prefillDisposables = CompositeDisposable()

    init {
        // PrefillDataMapper is typed on Any, so the chain is cast back to the result type the
        // observer expects; the cast is unchecked and depends on what the mapper emits.
        @Suppress("UNCHECKED_CAST")
        val prefilledPhoneNumber = getPrefilledPhoneNumber.prefillDataRepository.getPrefillData()
            .flatMap(PrefillDataMapper<Any, Any>(getPrefilledPhoneNumber)) as Single<PrefillPhoneLoader.PhonePrefillResult>
        // The observer is built before subscribing and kept so it can be added to
        // prefillDisposables, since ConsumerSingleObserver is itself a Disposable.
        val prefillObserver = ConsumerSingleObserver<PrefillPhoneLoader.PhonePrefillResult>(
            { initialPhoneNumber ->
                Timber.d(
                    "AuthFlow - Phone number ${if (initialPhoneNumber.phoneNumber != null) "available" else "not available"} for prefilling"
                )
                // LiveData.setValue must run on the main thread, which observeOn(mainThread) below
                // provides. isPhoneNumberKnown is true only when prefill supplied a number: a
                // stored number gives true and null gives false.
                viewState.setValue(
                    ViewState.Loaded(
                        phoneNumber = initialPhoneNumber.phoneNumber,
                        country = initialPhoneNumber.country,
                        continueButtonState = AuthenticationContinueButtonState.Disabled,
                        showHelp = false,
                        isPhoneNumberKnown = initialPhoneNumber.phoneNumber != null
                    )
                )
                // Validates the prefilled value straight away with preferInputCountry set to
                // false; a null number goes through as an empty string.
                validatePhoneNumber(
                    inputPhoneNumber = initialPhoneNumber.phoneNumber,
                    inputCountry = initialPhoneNumber.country,
                    preferInputCountry = false
                )
            },
            { error ->
                Timber.e(error, "AuthFlow - Loading prefill phone number failed")
                // Without prefill data the step starts as when no phone number is known.
                viewState.setValue(
                    ViewState.Loaded(
                        phoneNumber = null,
                        country = getPrefilledPhoneNumber.supportedCountryHelper.getDefaultCountry(),
                        continueButtonState = AuthenticationContinueButtonState.Disabled,
                        showHelp = false,
                        isPhoneNumberKnown = false
                    )
                )
            }
        )
        // Loading and mapping run on the io scheduler, and both observer callbacks run on the main
        // thread.
        prefilledPhoneNumber
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(prefillObserver)
        prefillObserver.addTo(prefillDisposables)
    }

    /**
     * clear() disposes pending jobs so no callback writes to the LiveData after the ViewModel is
     * cleared, and it leaves the containers reusable.
     */
    override fun onCleared() {
        validationDisposables.clear()
        navigationDisposables.clear()
        prefillDisposables.clear()
    }

    /**
     * Parses the number for the given country on the io scheduler and merges the outcome into the
     * Loaded state on the main thread. Errors from the parse task are not handled here;
     * ON_ERROR_MISSING passes them to RxJava's global error handler.
     */
    fun validatePhoneNumber(
        inputPhoneNumber: String?,
        inputCountry: Country,
        preferInputCountry: Boolean
    ) {
        // A null input is parsed as an empty string, but LoadedViewStateUpdater still receives the
        // original nullable value.
        val phoneNumberString = inputPhoneNumber.orEmpty()
        val validation = Single.fromCallable(
            PhoneNumberParseTask(validatePhoneNumber, phoneNumberString, preferInputCountry, inputCountry)
        )
        val validationObserver = ConsumerSingleObserver<PhoneNumberExtractor.ExtractionResult>(
            { result ->
                // Applies the validation outcome to the loaded state
                updateViewState(LoadedViewStateUpdater(result, inputPhoneNumber))
            },
            Functions.ON_ERROR_MISSING
        )
        validation
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(validationObserver)
        validationObserver.addTo(validationDisposables)
    }

    /**
     * After an error the continue button returns to Idle.
     */
    fun emitErrorEvent(errorEvent: NavigationEvent.ErrorEvent) {
        emitEvent(errorEvent, AuthenticationContinueButtonState.Idle)
    }

    /**
     * The help flag is marked first and the button state is updated before the event is published,
     * so observers of the event already see the new button state. While the state is Loading the
     * button update is skipped, but the event is still sent.
     */
    fun emitEvent(
        event: NavigationEvent.ErrorEvent,
        postAction: AuthenticationContinueButtonState
    ) {
        helpFlagRepository.markActive()
        updateViewState { copy(continueButtonState = postAction) }
        navigationEvents.setValue(Event(event))
    }

    fun updateViewState(updateAction: ViewState.Loaded.() -> ViewState.Loaded) {
        // The as? cast yields null for Loading, which turns the call into a no-op, so update
        // lambdas never receive Loading.
        val loaded = viewState.value as? ViewState.Loaded
        if (loaded != null) {
            viewState.setValue(loaded.updateAction())
        }
    }


    sealed class ViewState {

        data object Loading : ViewState()

        data class Loaded(
            val phoneNumber: String?,
            val country: Country,
            val continueButtonState: AuthenticationContinueButtonState,
            val showHelp: Boolean,
            val isPhoneNumberKnown: Boolean
        ) : ViewState()
    }

    sealed class NavigationEvent {

        data object ProceedToVerification : NavigationEvent()

        data object NavigateToHelpCenter : NavigationEvent()

        /**
         * Each error carries string resource ids for a popup title and description, which
         * NavigationEventHandler shows.
         */
        sealed class ErrorEvent(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int
        ) : NavigationEvent() {

            data object CountryNotSupported :
                ErrorEvent(
                    titleRes = R.string.authPhoneNumber_countryNotSupportedError_title,
                    descriptionRes = R.string.authPhoneNumber_countryNotSupportedError_description
                )

            data object NoNetwork :
                ErrorEvent(
                    titleRes = R.string.authPhoneNumber_noNetworkError_title,
                    descriptionRes = R.string.authPhoneNumber_noNetworkError_description
                )

            data object UserDisabled :
                ErrorEvent(
                    titleRes = R.string.authPhoneNumber_disabledUserError_title,
                    descriptionRes = R.string.authPhoneNumber_disabledUserError_description
                )

            data object LimitExceeded :
                ErrorEvent(
                    titleRes = R.string.authPhoneNumber_limitExceededError_title,
                    descriptionRes = R.string.authPhoneNumber_limitExceededError_description
                )

            data object Generic :
                ErrorEvent(
                    titleRes = R.string.authPhoneNumber_genericError_title,
                    descriptionRes = R.string.authPhoneNumber_genericError_description
                )
        }
    }
}
