/*
 * Drives a small auth state machine. configure passes the Cognito config to the repository,
 * publishes LoadingState, then in a coroutine acquires a WAF token before calling checkAuthState.
 * checkAuthState computes the authentication state on the IO scheduler and delivers it on the
 * Android main thread. An ActiveUser result also starts a profile load, whose outcome
 * SignInResultConsumer or ErrorConsumer maps. Every outcome lands in one MutableStateFlow, which
 * those consumers write directly through the internal state field.
 */
package app.auth.flow

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

import app.auth4.AuthState
import auth.flow2.AuthRepository
import auth.flow2.WafTokenAcquirer
import app.onboarding.flow.CognitoConfig
import io.jallalio.neptune.contract.auth.model.AuthenticationState
import io.jallalio.neptune.contract.auth.model.CalculateAuthenticationStateUseCaseResult
import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.money.addTo
import auth.flow.AuthStateCalculator
import auth.flow.ProfileStateLoader

class AuthFlowPresenter(
    private val cognitoAuthClient: AuthRepository,
    private val calculateAuthenticationState: AuthStateCalculator,
    private val finalizeSignIn: ProfileStateLoader,
    private val wafTokenRepository: WafTokenAcquirer,
    defaultDispatcher: CoroutineDispatcher,
) : AuthFlow {

    /**
     * Collects the Rx observers: one per checkAuthState call, plus one more whenever an active
     * user triggers a profile load.
     */
    private val disposables = CompositeDisposable()
    private val scope = createCoroutineScope(defaultDispatcher)
    /**
     * Internal so the consumer classes can publish outcomes; it starts at InitialState before any
     * call.
     */
    internal val state = MutableStateFlow<AuthState>(AuthState.InitialState)

    /**
     * Collectors get a read-only view, so only this class and the consumers can change the value.
     */
    override fun getState(): StateFlow<AuthState> =
        state.asStateFlow()

    override fun configure(cognitoConfig: CognitoConfig) {
        Timber.d("Passing serviceConfig to cognito")
        cognitoAuthClient.handleEvent(cognitoConfig)
        // Loading is shown at once, before the token acquisition and the state check finish.
        state.value = AuthState.LoadingState
        scope.launch {
            // Runs before checkAuthState in the same coroutine, so the check starts only after
            // acquire returns; if it throws, no check runs.
            wafTokenRepository.acquire(cognitoConfig)
            checkAuthState()
        }
    }

    override fun checkAuthState() {
        // Each call resets to loading, so a recheck replaces an earlier Loaded or Error value.
        state.value = AuthState.LoadingState

        val authStateSingle = calculateAuthenticationState
            .calculateAuthenticationState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val authStateObserver = ConsumerSingleObserver<CalculateAuthenticationStateUseCaseResult>(
            Consumer<CalculateAuthenticationStateUseCaseResult> { result ->
                Timber.i("AuthFlow - Calculated authentication state: $result")
                // This when has no else branch, so any result other than Success or
                // GetLoginFlowResultError leaves the state at LoadingState.
                when {
                    result is CalculateAuthenticationStateUseCaseResult.Success ->
                        when (val authenticationState = result.authenticationState) {
                            is AuthenticationState.ActiveUser -> {
                                // For an active user, LoadedState is published only after the
                                // profile load reports ProfileSuccess; other authentication states
                                // are published right away.
                                val profileStateSingle = finalizeSignIn.profileState()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                // Typed Any to match the two consumers, which take Any;
                                // SignInResultConsumer casts the value back to ProfileState.
                                val profileStateObserver = ConsumerSingleObserver<Any>(
                                    SignInResultConsumer(
                                        this,
                                        authenticationState = authenticationState
                                    ),
                                    ErrorConsumer(this)
                                )
                                profileStateSingle.subscribe(profileStateObserver)
                                profileStateObserver.addTo(disposables)
                            }
                            else -> state.value = AuthState.LoadedState(authenticationState)
                        }
                    // Handled as a failure with no throwable, so onAuthError logs without a stack
                    // trace.
                    result is CalculateAuthenticationStateUseCaseResult.Error.GetLoginFlowResultError -> onAuthError(
                        null
                    )
                }
            },
            Consumer<Throwable> { onAuthError(it) }
        )
        authStateSingle.subscribe(authStateObserver)
        authStateObserver.addTo(disposables)
    }

    /**
     * Shared failure path for the error result and the Rx error callback, and it always ends in
     * ErrorState.
     */
    private fun onAuthError(e: Throwable?) {
        if (e == null) {
            Timber.e("AuthFlow - Failed to calculate authentication state")
        } else {
            Timber.e(e, "AuthFlow - Failed to calculate authentication state")
        }
        state.value = AuthState.ErrorState
    }
}
