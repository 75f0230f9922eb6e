/*
 * Supplies a fresh signIn Single from the flow's auth category. With Single.defer, every
 * subscription, retries included, calls signIn again.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.core.Single

class SignInAttempt(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Supplier<Single<AuthSignInResult>> {
    override fun get(): Single<AuthSignInResult> = with(authFlow) {
        authCategory.signIn(phoneNumber, password)
    }
}
