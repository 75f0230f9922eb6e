/*
 * Drives the e-mail step of sign-in. Typed text goes through onEmailUpdated into the Loaded state
 * and a cancellable hint-or-error job. The continue button leads to submitEmail, which sends the
 * lowercased address to the login flow service and turns the result into a navigation or error
 * event. After init, screen data changes only through setState, which applies a reducer to the
 * current Loaded value, and events go out separately on events. isSubmitting and the two job
 * fields allow one submission and one pending hint lookup at a time.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.action2.Action2
import app.authentication.scene.SubmitEmailLambda
import auth.flow2.AuthGateway
import auth.flow.EmailHintSuggester
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.model.EmailHint
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger
import app.customer.LoginFlowService
import patterns.EmailPatterns
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import validation.IsValidEmail

class AuthenticationEmailViewModel(
    val isValidEmail: IsValidEmail,
    val authenticationRepository: AuthGateway,
    val loginFlowRepository: LoginFlowService,
    val getEmailHint: EmailHintSuggester,
    val analyticsHelper: Analytics,
) : ViewModel() {

    /**
     * Loading is only the LiveData's initial value; init replaces it at once with an empty Loaded,
     * so setState normally finds a Loaded state to reduce.
     */
    sealed class ViewState {
        data object Loading : ViewState()

        /**
         * The defaults describe an empty form: no address, no error, no hint, no dialogs and a
         * disabled continue button.
         */
        data class Loaded(
            val email: String? = null,
            val showEmailHasError: Boolean = false,
            val emailHint: EmailHint? = null,
            val continueButtonState: AuthenticationContinueButtonState = AuthenticationContinueButtonState.Disabled,
            val showHelp: Boolean = false,
            val showSignOutDialog: Boolean = false,
            val emailSubmitted: Boolean = false,
        ) : ViewState()
    }

    sealed class NavigationEvent {
        data object NavigateToName : NavigationEvent()
        data object NavigateToEmailVerification : NavigationEvent()
        data object NavigateUp : NavigationEvent()
        data object NavigateToHelpCenter : NavigationEvent()

        /**
         * Each error carries title and description string resources and whether its popup may be
         * dismissed. The two invalid-address errors are not dismissable; the limit, bounce and
         * generic ones are.
         */
        sealed class ShowError(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
            val dismissable: Boolean,
        ) : NavigationEvent() {
            data object InvalidEmailError : ShowError(
                R.string.authLoginFlowError_invalidEmail_title,
                R.string.authLoginFlowError_invalidEmail_description,
                dismissable = false,
            )

            data object InvalidEmailMxRecordError : ShowError(
                R.string.authLoginFlowError_invalidEmailMxRecord_title,
                R.string.authLoginFlowError_invalidEmailMxRecord_description,
                dismissable = false,
            )

            data object EmailLimitExceededError : ShowError(
                R.string.authLoginFlowError_emailLimitExceeded_title,
                R.string.authLoginFlowError_emailLimitExceeded_description,
                dismissable = true,
            )

            data object EmailBouncedError : ShowError(
                R.string.authLoginFlowError_emailBounced_title,
                R.string.authLoginFlowError_emailBounced_description,
                dismissable = true,
            )

            data object Generic : ShowError(
                R.string.authLoginFlowError_generic_title,
                R.string.authLoginFlowError_generic_description,
                dismissable = true,
            )
        }
    }

    val state: MutableLiveData<ViewState> = MutableLiveData(ViewState.Loading)
    val events: MutableLiveData<Event<NavigationEvent>> = MutableLiveData()

    /**
     * Holds the hint or delayed-error job for the latest input, so the next keystroke can cancel
     * it.
     */
    var hintJob: Job? = null
    /**
     * Set by the first continue tap and cleared once the backend has answered, so taps in between
     * are ignored.
     */
    val isSubmitting = AtomicBoolean(false)
    var submitJob: Job? = null

    init {
        state.value = ViewState.Loaded()
    }

    /**
     * Takes the typed address: the continue button is enabled for a valid one. Typing stops the
     * pending lookup; after a pause a valid address gets its domain hint and an invalid one is
     * marked as an error.
     */
    fun onEmailUpdated(email: String) {
        val valid = isValidEmail(email)
        setState(SetEmailInputState(email, valid))
        // Cancelling first means only the most recent input can still produce a hint or an error.
        hintJob?.cancel()
        hintJob = viewModelScope.launch {
            // Blank text counts as invalid but takes the hint path, so clearing the field never
            // shows an error. For example, "ab" gets the delayed error, while "" and a valid
            // address go to the hint lookup.
            if (!valid && email.isNotBlank()) showDelayedErrorCoroutine() else fetchEmailHintCoroutine(email)
        }
    }

    fun onContinueButtonClicked() {
        // One submission at a time; submitEmail clears the flag once the backend has answered.
        if (isSubmitting.getAndSet(true)) return
        // The job runs in viewModelScope on the main dispatcher, so the LiveData writes made
        // inside it are allowed.
        submitJob = viewModelScope.launch {
            SubmitEmailLambda(this@AuthenticationEmailViewModel)()
            // Cleared again after the call returns, so the flag is released on every normal way
            // the call can end.
            isSubmitting.set(false)
        }
    }

    fun onGetHelpClicked() {
        analyticsHelper.trackEvent(Action2.ActionAuthEmailSupport)
        events.value = Event(NavigationEvent.NavigateToHelpCenter)
    }

    /** Leaving the e-mail step signs the user out, so it asks first. */
    fun onNavigateUp() {
        setState { copy(showSignOutDialog = true) }
    }

    fun onSignOutDialogDismissed() {
        setState { copy(showSignOutDialog = false) }
    }

    fun onSignOutClicked() {
        setState { copy(showSignOutDialog = false) }
        // The dialog is hidden first, so it does not stay up while the sign-out work runs.
        viewModelScope.launch { signOutOnEmailSceneCoroutine() }
    }

    suspend fun submitEmail() {
        // Does nothing while the state is not Loaded.
        val loaded = state.value as? ViewState.Loaded ?: return

        // A null address, or one that EmailPatterns rejects, returns before the button changes, so
        // the button keeps its current state.
        loaded.email?.let { email ->
            if (!EmailPatterns.EMAIL.matcher(email).matches()) return

            val trimmedEmail = email.lowercase()
            // The button shows progress while the suspending call to the login flow service runs.
            setState(SetInProgressContinueButtonState)

            val loginFlowSubmissionResult = loginFlowRepository.continueLoginFlow(trimmedEmail)

            when (loginFlowSubmissionResult) {
                is LoginFlowResult.Success -> Logger.info("AuthFlow - Got submit email result. Action: ${loginFlowSubmissionResult.action}")
                else -> Logger.error("AuthFlow - Submitting email failed: $loginFlowSubmissionResult")
            }

            // The flag and the button are reset before any event goes out, so a tap after an error
            // popup starts a fresh submission.
            isSubmitting.set(false)
            setState(SetIdleContinueButtonState)

            // Only EnterName and the two code actions are valid next steps from this screen; any
            // other Success action is treated as a generic error.
            when (loginFlowSubmissionResult) {
                is LoginFlowResult.Success -> {
                    val nextAction = loginFlowSubmissionResult.action
                    when (nextAction) {
                        LoginAction.EnterName -> events.value = Event(NavigationEvent.NavigateToName)
                        LoginAction.EnterCode,
                        LoginAction.EnterCodePhoneChange -> {
                            events.value = Event(NavigationEvent.NavigateToEmailVerification)
                        }
                        else -> {
                            showError(NavigationEvent.ShowError.Generic)
                            Logger.error("AuthFlow - Illegal login action in email scene: $nextAction")
                        }
                    }
                }
                // A format error and a permanent bounce both mean the address itself is unusable,
                // so they share the non-dismissable invalid-email popup. A transient bounce gets
                // the dismissable bounced popup instead.
                LoginFlowResult.Error.EmailFormat, LoginFlowResult.Error.InvalidEmailPermanentBounce -> {
                    showError(NavigationEvent.ShowError.InvalidEmailError)
                }
                LoginFlowResult.Error.InvalidEmailMX -> {
                    showError(NavigationEvent.ShowError.InvalidEmailMxRecordError)
                }
                LoginFlowResult.Error.InvalidEmailTransientBounce -> {
                    showError(NavigationEvent.ShowError.EmailBouncedError)
                }
                LoginFlowResult.Error.InvalidEmailLimit -> {
                    showError(NavigationEvent.ShowError.EmailLimitExceededError)
                }
                is LoginFlowResult.Error -> {
                    // Any other Error subtype, and any result that is neither Success nor Error,
                    // falls back to the dismissable generic error.
                    Logger.warning("AuthFlow - Error while submitting email")
                    showError(NavigationEvent.ShowError.Generic)
                }
                else -> {
                    Logger.warning("AuthFlow - Error while submitting email")
                    showError(NavigationEvent.ShowError.Generic)
                }
            }
        }
    }

    /**
     * Sets showHelp before posting the event, so the help option is already visible when the popup
     * appears.
     */
    fun showError(error: NavigationEvent.ShowError) {
        // An error also reveals the help option.
        setState { copy(showHelp = true) }
        events.value = Event(error)
    }

    /**
     * The reducer runs on the current Loaded value and its result replaces it; while the state is
     * Loading, the update is dropped. Callers use data-class copy, so setState { copy(showHelp =
     * true) } keeps every other field.
     */
    fun setState(reducer: ViewState.Loaded.() -> ViewState.Loaded) {
        (state.value as? ViewState.Loaded)?.let { state.value = reducer(it) }
    }
}
