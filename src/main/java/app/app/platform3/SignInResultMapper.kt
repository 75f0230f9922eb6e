package app.platform3

import com.amplifyframework.auth.result.AuthSignInResult
import com.google.android.gms.internal.measurement.nd_2
import com.google.android.gms.internal.measurement.qd_2
import functions.Function7
import reactive.Single

internal class SignInResultMapper : FlagSupplier, Function7<AuthSignInResult, Single<AuthSignInResult>> {
  override fun apply(it: AuthSignInResult): Single<AuthSignInResult> =
    when {
      // Only a completed sign-in passes. Any other result fails the chain with an
      // IllegalStateException that names the next step.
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

  override fun get(): Any? {
    // Read only so that the flag definitions are initialised
    val flags = FlagDefinitions.all
    return (nd_2.b.get() as qd_2).f()
  }

  companion object {
    @JvmField val FLAG_SUPPLIER = SignInResultMapper()

    @JvmField val FUNCTION = SignInResultMapper()
  }
}
