/*
 * Checks a sign-in result, passing it on when sign-in is complete and otherwise failing with an
 * IllegalStateException whose message includes the next step.
 */
package app.platform3

import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class SignInResultMapper : Function<AuthSignInResult, Single<AuthSignInResult>> {
  override fun apply(it: AuthSignInResult): Single<AuthSignInResult> =
    when {
      // A complete result is emitted unchanged, so downstream only ever receives finished sign-ins
      // and treats any other state as an error.
      it.isSignInComplete -> Single.just(it)
      else ->
        Single.error(
            IllegalStateException(
              "Unexpected " +
                "state: " +
                "isSignInComplete false after sign in. " +
                "Next step: " +
                it.nextStep,
            ),
        )
    }


  companion object {
    @JvmField val FUNCTION = SignInResultMapper()
  }
}
