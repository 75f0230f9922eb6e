/*
 * Runs phone-number sign-in, session checks, sign-out and token refresh on top of the Amplify
 * Cognito plugin. It keeps a local sessionState whose setter feeds isAuthenticated, and a separate
 * authStateSubject that carries session events such as SessionExpired. handleEvent must configure
 * Amplify once before any session call. After that, the delegate getter checks the Amplify session
 * and, when a session it had marked active is gone, emits SessionExpired and resets local state.
 * The sign-in steps read the stored phone state and verification type and hand them to function
 * objects that call back into this repository.
 */
package auth.flow2

import timber.log.Timber

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.rx.RxAmplify
import com.amplifyframework.rx.RxAuthCategoryBehavior
import app.util3.Optional
import app.auth.config.toAmplifyJson
import app.auth3.SessionEvent
import app.auth.state.UserLostState
import session.CheckSessionResult
import io.reactivex.rxjava3.core.Observable
import app.emaildomains.AuthenticationStore
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.onboarding.flow.CognitoConfig
import app.auth.flow2.AuthFlow
import app.auth.flow2.AuthFlowContext
import app.auth.flow2.PasswordResetFlow
import app.password.PasswordGenerator

class AuthRepository(
    val context: Context,
    val awsCognitoAuthPlugin: AWSCognitoAuthPlugin,
    val rxAuthCategoryBehavior: RxAuthCategoryBehavior,
    val confirmSignInHelper: AuthFlow,
    val resendVerificationCodeHelper: PasswordResetFlow,
    val startSignInHelper: AuthFlowContext,
    val authenticationStorage: AuthenticationStore,
    val passwordGenerator: PasswordGenerator,
) : AuthGateway {
    /**
     * This starts as None, so subscribers to account and userLostStates see NotLost until
     * SessionExpired is emitted.
     */
    val authStateSubject: BehaviorSubject<SessionEvent> = BehaviorSubject.createDefault(SessionEvent.None)
    /**
     * The initializer writes the backing field without running the setter, which matters because
     * authenticatedSubject is declared below and is not yet initialized at that point; every later
     * assignment runs the setter.
     */
    var sessionState: SessionState = SessionState.Uninitialized
        set(value) {
            field = value
            authenticatedSubject.onNext(value is SessionState.ActiveSession)
        }
    private val authenticatedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * True while the session is active; emits on every change of sessionState.
     */
    val isAuthenticated: Observable<Boolean> get() = authenticatedSubject

    /**
     * The stored verification type is loaded first, then passed with the phone number and this
     * repository to StartSignInFunction.
     */
    override fun signInWithPhone(phoneNumber: ValidPhoneNumber): Single<*> =
        authenticationStorage.loadVerificationType()
            .flatMap(StartSignInFunction(this, phoneNumber))

    // Blocks until the session check has completed. Locked on the repository, not on the state:
    // the state objects are shared by the process and replaced within the block.
    override val delegate: CheckSessionResult get() {
        // The same lock guards handleEvent, so setup and a session check never overlap. Because
        // the lock is held through blockingGet, any resetSession started by this check finishes
        // before the lock is released.
        synchronized(this) {
            return rxAuthCategoryBehavior.fetchAuthSession()
                .flatMap { session ->
                    val authSession = session as AWSCognitoAuthSession
                    // There are three outcomes. Signed in with user pool tokens gives
                    // ActiveSession carrying the id token, signed in without tokens gives Failure,
                    // and not signed in gives NoSession. Any error in this chain, including a
                    // failed cast to AWSCognitoAuthSession, becomes Failure.
                    when {
                        authSession.isSignedIn -> {
                            val tokens = authSession.userPoolTokens.value
                            if (tokens != null) {
                                sessionState = SessionState.ActiveSession
                                Timber.i("AuthFlow - checkSession: is signed in and tokens are available -> Success")
                                Single.just<CheckSessionResult>(CheckSessionResult.ActiveSession(tokens.idToken))
                            } else {
                                val error = authSession.userPoolTokens.error
                                if (error == null) {
                                    Timber.e("AuthFlow - checkSession: is signed in and no tokens available -> Error")
                                } else {
                                    Timber.e(error, "AuthFlow - checkSession: is signed in and no tokens available -> Error")
                                }
                                // Cleanup happens only if the previous check had marked the
                                // session active. SessionExpired is published before the state
                                // changes, and resetSession is subscribed inside this chain, so
                                // stored data is cleared before Failure is returned.
                                val cleanup = if (sessionState is SessionState.ActiveSession) {
                                    authStateSubject.onNext(SessionEvent.SessionExpired)
                                    sessionState = SessionState.NoSession
                                    resetSession()
                                } else {
                                    Completable.complete()
                                }
                                cleanup.toSingleDefault<CheckSessionResult>(CheckSessionResult.Failure)
                            }
                        }
                        else -> {
                            Timber.e("AuthFlow - checkSession: is not signed in -> NoUser")
                            // With the same guard, a lost session is reported as SessionExpired
                            // once; later checks with no session return NoSession without emitting
                            // again.
                            val cleanup = if (sessionState is SessionState.ActiveSession) {
                                authStateSubject.onNext(SessionEvent.SessionExpired)
                                sessionState = SessionState.NoSession
                                resetSession()
                            } else {
                                Completable.complete()
                            }
                            cleanup.toSingleDefault<CheckSessionResult>(CheckSessionResult.NoSession)
                        }
                    }
                }
                .doOnError { error ->
                    Timber.e(error, "AuthFlow - checkSession: fetchAuthSession failed. Current state: $sessionState")
                }
                .onErrorReturnItem(CheckSessionResult.Failure)
                .blockingGet()
        }
    }

    override val account: BehaviorSubject<SessionEvent> get() = authStateSubject

    /**
     * LostUser while the last session event is SessionExpired; refresh() ends it.
     */
    fun userLostStates(): Observable<UserLostState> = authStateSubject.map {
        if (it is SessionEvent.SessionExpired) UserLostState.LostUser else UserLostState.NotLost
    }

    override fun confirmSignIn(verificationCode: String): Single<*> {
        val store = authenticationStorage
        // Both loads must succeed; their values are paired as phone number state and verification
        // type for ConfirmSignInFunction, and if either load fails the function is never called.
        return Single.zip(store.loadPhoneNumberState(), store.loadVerificationType()) { phone, type -> Pair(phone.value, type.value) }
            .flatMap(ConfirmSignInFunction(this, verificationCode))
    }

    override fun resendCode(): Single<*> {
        val store = authenticationStorage
        return Single.zip(store.loadPhoneNumberState(), store.loadVerificationType()) { phone, type -> Pair(phone.value, type.value) }
            .flatMap(ResendCodeFunction(this))
    }

    override fun clearCredentials(): Completable = authenticationStorage.clearPhoneNumberState()

    override fun watchPhoneNumberState(): Single<Optional<PhoneNumberState>> =
        authenticationStorage.loadPhoneNumberState()

    /**
     * Nothing runs until subscription. AuthResultAdapter then sets the Cognito refresh threshold
     * and requests tokens through the client behind Amplify.
     */
    override fun refreshTokens(): Completable =
        Completable.create(AuthResultAdapter(this))

    override fun getEscapeHatchClient(identityId: String): AWSMobileClient =
        awsCognitoAuthPlugin.getEscapeHatch()

    /**
     * This is read on every access from the current id token. subtitle parses that token for the
     * custom:customerId claim and throws IllegalArgumentException when the claim is absent.
     */
    override val title: String get() = awsCognitoAuthPlugin.getEscapeHatch().getTokens().idToken.tokenString

    override val subtitle: String get() =
        CognitoJWTParser.getClaim(title, "custom:customerId")
            ?: throw IllegalArgumentException("Required value was null.")

    override fun refresh() {
        authStateSubject.onNext(SessionEvent.None)
    }

    /**
     * Setup runs at most once, only from Uninitialized; the plugin is added before configure as
     * Amplify requires. Afterwards the state is NoSession, so repeated calls only log.
     */
    override fun handleEvent(config: CognitoConfig) {
        synchronized(this) {
            if (sessionState is SessionState.Uninitialized) {
                Amplify.Hub.subscribe(HubChannel.AUTH, AuthHubListener())
                RxAmplify.addPlugin(awsCognitoAuthPlugin)
                RxAmplify.configure(
                    AmplifyConfiguration.fromJson(config.toAmplifyJson),
                    context,
                )
                Timber.i("AuthFlow - RxAmplify initialized")
                sessionState = SessionState.NoSession
            } else {
                Timber.e("AuthFlow - Already initialized, skipping additional call of init()")
            }
        }
    }

    override fun signOut(): Completable {
        val signOutAction = rxAuthCategoryBehavior.signOut()
            .doOnComplete(SignOutTask())
            .doOnError(SignOutErrorHandler)
        // resetSession starts only after signOut completes. If signOut fails, the error goes to
        // SignOutErrorHandler and is passed on, and local state is not reset.
        return signOutAction.andThen(resetSession())
    }

    /**
     * Setting NoSession publishes false to isAuthenticated; the phone number state and then the
     * verification type are cleared, each step starting after the previous one completes.
     */
    fun resetSession(): Completable =
        Completable.fromAction(ResetSessionAction(this))
            .andThen(authenticationStorage.clearPhoneNumberState())
            .andThen(authenticationStorage.clearVerificationType())

    sealed class SessionState {
        data object Uninitialized : SessionState()
        data object ActiveSession : SessionState()
        data object NoSession : SessionState()
    }
}
