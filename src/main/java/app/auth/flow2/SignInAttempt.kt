package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignInResult
import functions.Supplier
import reactive.Single

class SignInAttempt(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Supplier<Single<AuthSignInResult>> {
    /**
     * Calls signIn again on every get(), so each retry under Single.defer sends a fresh request.
     */
    override fun get(): Single<AuthSignInResult> = with(authFlow) {
        authCategory.signIn(phoneNumber, password)
    }
}
