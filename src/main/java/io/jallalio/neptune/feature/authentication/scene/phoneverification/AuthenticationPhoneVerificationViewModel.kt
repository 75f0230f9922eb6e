/*
 * Drives the SMS-code screen of phone sign-in, keeping the screen state and one-off navigation
 * events in LiveData for the UI. On creation it subscribes to the gateway's phone-number state,
 * and PhoneNumberStateHandler receives each value. When a full code is entered, submitCode
 * confirms it with the gateway. On success it computes the auth state, which SignInStateHandler
 * receives; on failure it maps the result to an error navigation event and starts a short error
 * timer. All work runs on the io scheduler, and results arrive on the main thread so LiveData can
 * be set directly.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

import app.action2.Action2
import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import auth.flow2.ActivityFlag
import auth.flow2.AuthGateway
import auth.flow.AuthStateCalculator
import auth.flow.ProfileStateLoader
import app.auth.phoneverification.PhoneNumberStateHandler
import app.auth.phoneverification.SignInStateHandler
import app.auth.phoneverification.ResendCooldownEndAction
import app.auth.phoneverification.CodeErrorResetAction
import authstate.AuthStateMapper
import app.money.addTo as storeIn
import app.money.clearAndAdd as clearAndStoreIn
import app.util.event.Event
import app.onboarding.flow.FlowState
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.phone.PhoneNumberUtilHolder
import app.popup2.PopupController
import app.sms.receiver.SmsCodeSource
import java.util.concurrent.TimeUnit

class AuthenticationPhoneVerificationViewModel(
    val smsRetrieverHelper: SmsCodeSource,
    val authenticationRepository: AuthGateway,
    val formatPhoneNumber: PhoneNumberUtilHolder,
    val calculateAuthenticationState: AuthStateCalculator,
    val transformAuthenticationStateToDestination: AuthStateMapper,
    val finalizeSignIn: ProfileStateLoader,
    val authenticationPhoneNumberHelpFlagRepository: ActivityFlag,
    val popupRepository: PopupController,
    val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Starts as Loading, and updateViewStateLoaded ignores every update until a Loaded value has
     * been set here.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Loading)
    /**
     * Each navigation is wrapped in an Event before being posted, and error events carry string
     * resources and a navigateBack flag for the screen.
     */
    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    /**
     * Holds the phone-number subscription, every confirm-sign-in call and every auth-state
     * calculation. Each of these is cancelled only in onCleared.
     */
    val disposables = CompositeDisposable()

    /**
     * Holds the 15 s resend cooldown timer. It is cleared when a wrong code re-enables resend and
     * when the ViewModel is cleared.
     */
    val resendDisposable = CompositeDisposable()
    /**
     * Holds the error-animation timer. submitCode clears it first, so typing again cancels a
     * pending CodeErrorResetAction.
     */
    val timerDisposable = CompositeDisposable()

    init {
        // 1. Observe phone number
        authenticationRepository.watchPhoneNumberState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PhoneNumberStateHandler(this), ::onPhoneNumberStateError)
            .storeIn(disposables)
    }

    /**
     * Clears all three containers so that no timer or network callback can touch LiveData once the
     * ViewModel is gone.
     */
    public override fun onCleared() {
        disposables.clear()
        resendDisposable.clear()
        timerDisposable.clear()
    }

    /**
     * The Throwable is nullable, so a null error is logged as a warning instead of passing null to
     * Logger.error.
     */
    fun onCalculateAuthStateError(throwable: Throwable?) {
        if (throwable == null) Logger.warn("AuthFlow - Error calculating auth state") else Logger.error(
            throwable,
            "AuthFlow - Error calculating auth state"
        )
        // Drops the entered code and resets the code state to Idle, so the user can type a fresh
        // code after the failure.
        updateViewStateLoaded {
            copy(
                code = null,
                codeState = CodeState.Idle
            )
        }
        // Generic() defaults navigateBack to true, so this error asks the screen to leave.
        navigationEvents.value = Event(NavigationEvent.ErrorNavigation.Generic())
    }

    fun onPhoneNumberStateError(throwable: Throwable?) {
        if (throwable == null) Logger.warn("AuthFlow - Error while getting phone number state") else Logger.error(
            throwable,
            "AuthFlow - Error while getting phone number state"
        )
        // Unlike the auth-state error, the view state is left untouched here, and only the Generic
        // error with navigateBack = true is sent.
        navigationEvents.value = Event(
            NavigationEvent.ErrorNavigation.Generic()
        )
    }

    /**
     * Any code shorter than 6 characters is only stored. For example, "12345" updates the text
     * field, while "123456" (or a longer string) starts confirmation.
     */
    fun submitCode(code: String) {
        timerDisposable.clear()

        // Incomplete codes only update the entered text
        if (code.length < 6) {
            updateViewStateLoaded { copy(code = code) }
            return
        }

        // Tracked once per full-length submission, before the result is known.
        analyticsHelper.trackEvent(Action2.ActionAuthVerifyPhoneEnterCode)
        // Sets codeState to Loading while the confirm call runs.
        updateViewStateLoaded {
            copy(
                code = code,
                codeState = CodeState.Loading
            )
        }

        authenticationRepository.confirmSignIn(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (result is ConfirmSignInResult.Success) Logger.info("AuthFlow - Got confirm sign in result: $result") else Logger.error(
                        "AuthFlow - Confirm sign in failed: $result"
                    )
                    // Success maps to the success action. For a failure, the limit and wrong-code
                    // errors get their own reasons, and every other result is reported as Other.
                    analyticsHelper.trackEvent(
                        if (result == ConfirmSignInResult.Success) Action2.ActionAuthVerifyPhoneSuccess else Action2.ActionAuthVerifyPhoneFailure(
                            when (result) {
                                ConfirmSignInResult.Error.CodesEnteredLimitExceeded -> Action2.ActionAuthVerifyPhoneFailure.AuthVerifyPhoneFailureReason.LimitExceed
                                ConfirmSignInResult.Error.WrongVerificationCode -> Action2.ActionAuthVerifyPhoneFailure.AuthVerifyPhoneFailureReason.WrongCode
                                else -> Action2.ActionAuthVerifyPhoneFailure.AuthVerifyPhoneFailureReason.Other
                            }
                        )
                    )
                    // Only on success does the flow go on to compute the auth state. That
                    // subscription goes into disposables, so it survives a later timer reset.
                    if (result == ConfirmSignInResult.Success) {
                        calculateAuthenticationState.calculateAuthenticationState()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SignInStateHandler(this), ::onCalculateAuthStateError)
                            .storeIn(disposables)
                    } else if (result is ConfirmSignInResult.Error.WrongVerificationCode) {
                        // Only a wrong code passes startResend = true, which shows the resend
                        // button and cancels any running cooldown.
                        emitNavigationWithDelay(
                            NavigationEvent.ErrorNavigation.InvalidCode(
                                result.cancelPendingSignIn
                            ),
                            true
                        )
                    } else if (result is ConfirmSignInResult.Error.CodesEnteredLimitExceeded) {
                        // The result's cancelPendingSignIn becomes navigateBack for each error, so
                        // the result decides whether the screen leaves.
                        emitNavigationWithDelay(
                            NavigationEvent.ErrorNavigation.LimitExceeded(
                                navigateBack = result.cancelPendingSignIn
                            )
                        )
                    } else if (result is ConfirmSignInResult.Error.NotAuthorized) {
                        emitNavigationWithDelay(
                            NavigationEvent.ErrorNavigation.IncompleteInfoError(
                                result.cancelPendingSignIn
                            )
                        )
                    } else if (result is ConfirmSignInResult.Error.NoNetwork) {
                        emitNavigationWithDelay(
                            NavigationEvent.ErrorNavigation.NoNetwork(result.cancelPendingSignIn)
                        )
                    } else if (result is ConfirmSignInResult.Error.Unknown) {
                        emitNavigationWithDelay(
                            NavigationEvent.ErrorNavigation.Generic(
                                result.cancelPendingSignIn
                            )
                        )
                    }
                },
                { throwable ->
                    if (throwable == null) Logger.warn("AuthFlow - Error while confirming signIn.") else Logger.error(
                        throwable,
                        "AuthFlow - Error while confirming signIn."
                    )
                    // A thrown error, as opposed to an error result, always stays on the screen,
                    // because navigateBack is false.
                    emitNavigationWithDelay(NavigationEvent.ErrorNavigation.Generic(false))
                }
            )
            .storeIn(disposables)
    }

    /**
     * Marks the code as Error and sets the resend button visibility from startResend. It then
     * schedules CodeErrorResetAction after CODE_ANIMATION_DURATION. The navigation event itself is
     * posted at once; only the reset action waits.
     */
    fun emitNavigationWithDelay(
        navigation: NavigationEvent.ErrorNavigation,
        startResend: Boolean = false
    ) {
        updateViewStateLoaded {
            copy(
                codeState = CodeState.Error,
                showResendCodeButton = startResend
            )
        }

        if (startResend) {
            resendDisposable.clear()
        }

        // Storing the timer in timerDisposable lets the next submitCode or onCleared cancel it
        // before it fires.
        Completable.timer(CODE_ANIMATION_DURATION, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CodeErrorResetAction(this), Functions.ON_ERROR_MISSING).clearAndStoreIn(timerDisposable)
        navigationEvents.value = Event(navigation)
    }

    /**
     * Runs ResendCooldownEndAction 15 seconds later on the main thread. A wrong-code error or
     * onCleared cancels it through resendDisposable.
     */
    fun startResendCooldown() {
        Completable
            .timer(
                15,
                TimeUnit.SECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResendCooldownEndAction(this), Functions.ON_ERROR_MISSING)
            .clearAndStoreIn(resendDisposable)
    }

    /**
     * Applies the copy block only when the current state is Loaded. If the value is null or
     * Loading, the call does nothing, so early updates are lost and not queued.
     */
    fun updateViewStateLoaded(updateBlock: ViewState.Loaded.() -> ViewState.Loaded) {
        val viewState = viewState.value ?: return

        if (viewState is ViewState.Loaded) {
            this.viewState.value = viewState.updateBlock()
        }
    }

    sealed class ViewState {
        /**
         * code is null both before input and after an auth-state error, and showResendCodeButton
         * is true only after a wrong-code error.
         */
        data class Loaded(
            val phoneNumber: String,
            val code: String?,
            val codeState: CodeState,
            val showResendCodeButton: Boolean
        ) : ViewState()

        data object Loading : ViewState()
    }

    sealed class CodeState {
        data object Idle : CodeState()
        data object Loading : CodeState()
        data object Success : CodeState()
        data object Error : CodeState()
    }

    sealed class NavigationEvent {
        data class ProceedNavigation(val destination: FlowState) : NavigationEvent()

        data object NavigateBack : NavigationEvent()

        sealed class ErrorNavigation(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int
        ) : NavigationEvent() {
            /**
             * Each subclass overrides this. Generic defaults to true, CannotLoadCustomerProfile
             * defaults to false, and the rest take it from the caller.
             */
            open val navigateBack = false

            data class TestUser(override val navigateBack: Boolean) : ErrorNavigation(
                R.string.authVerifyPhoneNumber_testUserResendError_title,
                R.string.authVerifyPhoneNumber_testUserResendError_description
            )

            data class InvalidCode(override val navigateBack: Boolean) : ErrorNavigation(
                R.string.authVerifyPhoneNumber_invalidCodeError_title,
                R.string.authVerifyPhoneNumber_invalidCodeError_description
            )

            /**
             * The no-argument form is used by the phone-number and auth-state error handlers. The
             * confirm error handler passes false explicitly.
             */
            data class Generic(override val navigateBack: Boolean = true) : ErrorNavigation(
                R.string.authVerifyPhoneNumber_genericError_title,
                R.string.authVerifyPhoneNumber_genericError_description
            )

            data class NoNetwork(override val navigateBack: Boolean) : ErrorNavigation(
                R.string.authPhoneNumber_noNetworkError_title,
                R.string.authPhoneNumber_noNetworkError_description
            )

            data class CannotLoadCustomerProfile(override val navigateBack: Boolean = false) :
                ErrorNavigation(
                    R.string.customer_error_generalError_title,
                    R.string.customer_error_generalError_description
                )

            data class LimitExceeded(override val navigateBack: Boolean) : ErrorNavigation(
                R.string.authVerifyPhoneNumber_limitExceededError_title,
                R.string.authVerifyPhoneNumber_limitExceededError_description
            )

            data class IncompleteInfoError(override val navigateBack: Boolean) : ErrorNavigation(
                R.string.authVerifyPhoneNumber_incompleteInfoError_title,
                R.string.authVerifyPhoneNumber_incompleteInfoError_description
            )
        }

        sealed class ResendCodeNavigation(
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int
        ) : NavigationEvent() {
            /**
             * A resend result is never a reason to leave, so this is fixed to false and not
             * overridable.
             */
            val navigateBack = false

            data object ResendCodeSuccess : ResendCodeNavigation(
                R.string.authVerifyPhoneNumber_resend_success_title,
                R.string.authVerifyPhoneNumber_resend_success_description
            )
        }
    }

    companion object {
        /**
         * Milliseconds, as passed to Completable.timer with TimeUnit.MILLISECONDS, so the error
         * state lasts 1.7 s before the reset action runs.
         */
        private const val CODE_ANIMATION_DURATION = 1700L
    }
}
