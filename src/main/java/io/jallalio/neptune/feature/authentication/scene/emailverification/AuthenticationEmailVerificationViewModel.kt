/*
 * Drives the email-verification screen by keeping a ViewState LiveData and sending one-shot
 * ViewAction events. The view state holds the email from the login flow, the typed code, the
 * code's status and whether the resend button shows. A code of six or more characters is submitted
 * through the login flow service in a coroutine, and the result is tracked in analytics. That
 * result then either loads the profile state (directly, or after a token refresh when the customer
 * was updated) or emits an error action that also reveals the resend button. A successful profile
 * state shows a popup and navigates onward, while a failing profile stream or refresh signs the
 * user out. Rx subscriptions share one CompositeDisposable released in onCleared, and coroutine
 * jobs run in viewModelScope.
 */
package io.jallalio.neptune.feature.authentication.scene.emailverification

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthLifecycleManager
import app.util.event.Event
import injection.RefreshTokenErrorConsumer
import injection.RefreshTokenResultConsumer
import injection.SignOutCallback
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.customer.LoginFlowService
import app.result2.MessageResult
import app.consent.PermissionRequestDecider
import app.popup2.PopupController
import app.money.addTo
import auth.flow.AuthFlowCoordinator
import auth.flow.ProfileStateLoader
import app.action2.Action2

/**
 * Every write to viewState and viewAction uses the LiveData value setter. It is reached from
 * viewModelScope coroutines or from Rx callbacks observed on the main thread, with one exception:
 * the refresh consumers are handed this ViewModel and observe on the io scheduler.
 */
internal class AuthenticationEmailVerificationViewModel(
    val loginFlowRepository: LoginFlowService,
    private val popupRepository: PopupController,
    private val finalizeSignIn: ProfileStateLoader,
    private val authLifecycleManager: AuthLifecycleManager,
    val analyticsHelper: Analytics,
    private val refreshTokenUseCase: AuthFlowCoordinator,
    private val shouldShowPermissionRequestUseCase: PermissionRequestDecider,
) : ViewModel() {

    /**
     * Cancelled at the start of each submitCode, so a slower earlier submit cannot report after a
     * new code is entered. emitViewAction also reassigns it.
     */
    private var submitJob: Job? = null
    /**
     * The timer that reveals the resend button. Error actions cancel it because they show the
     * button at once.
     */
    private var resendCooldownJob: Job? = null

    /**
     * Starts with no email, no code, Idle and the button hidden. updateViewState only acts while
     * this value is non-null.
     */
    val viewState = MutableLiveData(ViewState())
    /**
     * Each action is wrapped in a fresh Event, so emitting the same action twice, such as
     * InvalidCode, still sets a new value.
     */
    val viewAction = MutableLiveData<Event<ViewAction>>()

    /**
     * Holds the profile-state, token-refresh and sign-out subscriptions. Coroutines are released
     * by viewModelScope instead.
     */
    private val disposables = CompositeDisposable()

    init {
        // Each emitted login-flow state replaces the email in the view state for as long as
        // viewModelScope lives.
        loginFlowRepository.getLoginFlowState().onEach {
            updateViewState { viewState ->
                viewState.copy(email = it)
            }
        }.launchIn(viewModelScope)

        // The resend button stays hidden for the first 15 seconds of the screen.
        startResendCooldown()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Each call adds a new subscription to the disposables. It runs after a Done result or after a
     * successful token refresh.
     */
    fun observeProfileState() {
        finalizeSignIn.profileState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    Logger.d("AuthFlow - Got finalize sign in result: $result")

                    // Only NoProfile and ProfileSuccess change the UI; any other result is just
                    // logged. NoProfile shows a generic error whose dialog navigates back.
                    if (result == ProfileStateLoader.ProfileState.ProfileFailure.NoProfile) {
                        Logger.w("Finalizing sign up failed after email verification")
                        viewAction.value = Event(ViewAction.ErrorViewAction.Generic(true))
                    } else if (result == ProfileStateLoader.ProfileState.ProfileSuccess) {
                        updateViewState { viewState ->
                            viewState.copy(codeState = CodeState.Success)
                        }

                        popupRepository.showPopup(
                            MessageResult.Success(
                                titleRes = R.string.authVerifyEmail_verificationSuccess_title,
                                descriptionRes = R.string.authVerifyEmail_verificationSuccess_description,
                            ),
                        )

                        // After success, the decider picks the permission request or the main app
                        // as the next screen.
                        val action =
                            if (shouldShowPermissionRequestUseCase.shouldRequestPermissions()) {
                                ViewAction.NavigateToPermissionRequest
                            } else {
                                ViewAction.NavigateToMainApp
                            }

                        viewAction.value = Event(action)
                    }
                },
                {
                    // Any error from the profile-state stream signs the user out rather than
                    // showing a retryable error.
                    signOutUser()
                },
            ).addTo(disposables)
    }

    /**
     * The code is always stored, but only a code of at least six characters is submitted. For
     * example, "12345" just updates the code, while "123456" sets Loading and starts the login
     * flow. Shortening the code does not reset codeState.
     */
    fun submitCode(code: String, fromDeeplink: Boolean) {
        submitJob?.cancel()
        viewState.value = viewState.value?.copy(code = code)

        if (code.length < 6) {
            updateViewState { viewState ->
                viewState.copy(code = code)
            }
        } else {
            updateViewState { viewState ->
                viewState.copy(code = code, codeState = CodeState.Loading)
            }

            // Deeplink submits log an extra event before the regular enter-code event.
            if (fromDeeplink) {
                analyticsHelper.trackEvent(Action2.ActionAuthVerifyEmailCodeDeeplink)
            }

            analyticsHelper.trackEvent(Action2.ActionAuthVerifyEmailEnterCode)

            // startLoginFlow suspends inside this job. The next submitCode, or clearing the
            // ViewModel, cancels it before it can emit.
            submitJob = viewModelScope.launch {
                val result = loginFlowRepository.startLoginFlow(code)

                if (result is LoginFlowResult.Success) {
                    Logger.i("AuthFlow - Got submit email verification code result. Action: ${result.action}")
                } else {
                    Logger.e("AuthFlow - Submitting email verification code failed: $result")
                }

                // Analytics mapping: Success with Done or DoneWithCustomerUpdate counts as
                // success. Any other success action counts as an Other failure, as does any
                // unlisted error. InvalidVerificationCode maps to WrongCode and
                // VerificationRequestLimit maps to LimitExceed.
                val analyticsAction = when (result) {
                    is LoginFlowResult.Success -> when (result.action) {
                        LoginAction.Done,
                        LoginAction.DoneWithCustomerUpdate,
                        -> Action2.ActionAuthVerifyEmailSuccess

                        else -> Action2.ActionAuthVerifyEmailFailure(Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.Other)
                    }

                    LoginFlowResult.Error.InvalidVerificationCode ->
                        Action2.ActionAuthVerifyEmailFailure(Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.WrongCode)

                    LoginFlowResult.Error.VerificationRequestLimit ->
                        Action2.ActionAuthVerifyEmailFailure(Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.LimitExceed)

                    else ->
                        Action2.ActionAuthVerifyEmailFailure(Action2.ActionAuthVerifyEmailFailure.AuthVerifyEmailFailureReason.Other)
                }

                analyticsHelper.trackEvent(analyticsAction)

                // The same result then drives the UI, with branches mirroring the analytics
                // mapping above.
                when (result) {
                    is LoginFlowResult.Success -> when (result.action) {
                        LoginAction.Done -> {
                            observeProfileState()
                        }

                        LoginAction.DoneWithCustomerUpdate -> {
                            // A customer update needs a token refresh before the profile can load.
                            // The success and error consumers are each given this ViewModel, and
                            // the chain subscribes and observes on the io scheduler.
                            refreshTokenUseCase
                                .signInWithRefresh()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(
                                    RefreshTokenResultConsumer(this@AuthenticationEmailVerificationViewModel),
                                    RefreshTokenErrorConsumer(this@AuthenticationEmailVerificationViewModel),
                                )
                                .addTo(disposables)
                        }

                        else -> {
                            // An unexpected success action is treated as a generic error that
                            // navigates back.
                            emitViewAction(ViewAction.ErrorViewAction.Generic(true))
                            Logger.e("AuthFlow - Illegal login action in email verification scene: ${result.action}")
                        }
                    }

                    LoginFlowResult.Error.InvalidVerificationCode -> {
                        emitViewAction(ViewAction.ErrorViewAction.InvalidCode)
                    }

                    LoginFlowResult.Error.VerificationRequestLimit -> {
                        emitViewAction(ViewAction.ErrorViewAction.LimitExceeded)
                    }

                    else -> {
                        // Errors without a dedicated message show a generic error that keeps the
                        // user on the screen to retry.
                        emitViewAction(ViewAction.ErrorViewAction.Generic(false))
                    }
                }
            }
        }
    }

    /** The token refresh after a customer update succeeded: the sign-in is finalized as after Done. */
    fun onRefreshSucceeded() {
        observeProfileState()
    }

    /** The token refresh failed: the user is signed out (the app restarts). */
    fun onRefreshFailed() {
        signOutUser()
    }

    /**
     * Marks the code as Error, stops the cooldown, emits the error and shows the resend button.
     * The cooldown is cancelled first so the pending timer cannot set the button again. Showing
     * the button runs as a coroutine stored in submitJob, so a following submitCode cancels it if
     * it has not yet run.
     */
    private fun emitViewAction(viewAction: ViewAction.ErrorViewAction) {
        updateViewState { viewState ->
            viewState.copy(codeState = CodeState.Error)
        }
        resendCooldownJob?.cancel()
        this.viewAction.value = Event(viewAction)

        submitJob = viewModelScope.launch {
            updateViewState { viewState ->
                viewState.copy(showResendCodeButton = true)
            }
        }
    }

    /**
     * A successful sign-out is handled by SignOutCallback, which is given this ViewModel. A failed
     * one is logged and asks the view to restart the app.
     */
    fun signOutUser() {
        authLifecycleManager.signOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SignOutCallback(this),
                {
                    Logger.e(it, "AuthFlow - Failed to sign out")
                    viewAction.value = Event(ViewAction.RestartApp)
                },
            )
            .addTo(disposables)
    }

    /**
     * Cancelling first means a repeated call restarts the full 15-second wait instead of running
     * two timers.
     */
    fun startResendCooldown() {
        resendCooldownJob?.cancel()

        resendCooldownJob = viewModelScope.launch {
            delay(15_000)
            updateViewState { viewState ->
                viewState.copy(showResendCodeButton = true)
            }
        }
    }

    /**
     * The update receives the current state and its result replaces it. Nothing happens while the
     * value is null.
     */
    fun updateViewState(update: (ViewState) -> ViewState) {
        viewState.value?.let {
            viewState.value = update.invoke(it)
        }
    }

    sealed interface ViewAction {

        data object NavigateBack : ViewAction
        data object NavigateToMainApp : ViewAction
        data object NavigateToPermissionRequest : ViewAction
        data object RestartApp : ViewAction

        /**
         * Every subclass shares the same fixed resend-success title and description.
         */
        sealed class ResendSuccessAction : ViewAction {

            val titleRes: Int = R.string.authVerifyEmail_resendSuccess_title

            val descriptionRes: Int = R.string.authVerifyEmail_resendSuccess_description

            data object ResendCodeSuccess : ResendSuccessAction()
        }

        /**
         * Each error carries its dialog texts and whether the screen should close afterwards.
         * shouldNavigateBack is open so Generic can decide per instance.
         */
        sealed class ErrorViewAction(
            val titleRes: Int,
            val descriptionRes: Int,
            private val navigateBack: Boolean,
        ) : ViewAction {

            open fun shouldNavigateBack(): Boolean {
                return navigateBack
            }

            data object InvalidCode : ErrorViewAction(
                titleRes = R.string.authVerifyEmail_error_invalidCode_title,
                descriptionRes = R.string.authVerifyEmail_error_invalidCode_description,
                navigateBack = false,
            )

            data object LimitExceeded : ErrorViewAction(
                titleRes = R.string.authVerifyEmail_error_limitExceeded_title,
                descriptionRes = R.string.authVerifyEmail_error_limitExceeded_description,
                navigateBack = true,
            )

            data object EmailBouncedError : ErrorViewAction(
                titleRes = R.string.authLoginFlowError_emailBounced_title,
                descriptionRes = R.string.authLoginFlowError_emailBounced_description,
                navigateBack = false,
            )

            data object EmailLimitExceededError : ErrorViewAction(
                titleRes = R.string.authVerifyEmail_resend_error_limitExceeded_title,
                descriptionRes = R.string.authVerifyEmail_resend_error_limitExceeded_description,
                navigateBack = true,
            )

            /**
             * The superclass always receives false here, but the override returns this constructor
             * value instead. So Generic(true).shouldNavigateBack() is true.
             */
            data class Generic(val navigateBack: Boolean) : ErrorViewAction(
                titleRes = R.string.authLoginFlowError_generic_title,
                descriptionRes = R.string.authLoginFlowError_generic_description,
                navigateBack = false,
            ) {

                override fun shouldNavigateBack() = navigateBack
            }
        }
    }

    /**
     * Idle at start, Loading while a six-character code is submitted, Success once the profile
     * loads, and Error after any error action.
     */
    sealed interface CodeState {
        data object Error : CodeState
        data object Idle : CodeState
        data object Loading : CodeState
        data object Success : CodeState
    }

    /**
     * Immutable snapshot of the screen; every change goes through copy.
     */
    data class ViewState(
        val email: String? = null,
        val code: String? = null,
        val codeState: CodeState = CodeState.Idle,
        val showResendCodeButton: Boolean = false,
    )
}
