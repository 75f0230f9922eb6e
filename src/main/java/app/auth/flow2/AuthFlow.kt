/*
 * Signs a user in with phone number and password through the Rx auth category and turns every
 * outcome into a ConfirmSignInResult. The class mainly carries dependencies. The sign-in helpers
 * in this package read them through the AuthFlow reference they receive.
 */
package app.auth.flow2

import android.content.Context
import app.emaildomains.AuthenticationStore
import app.password.PasswordGenerator
import app.platform3.ErrorCountMapper
import app.platform3.SignInResultMapper
import com.amplifyframework.rx.RxAuthCategoryBehavior
import io.jallalio.neptune.contract.model.InstallationId
import io.jallalio.neptune.contract.model.VersionConfig
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.reactivex.rxjava3.core.Single

class AuthFlow(
    val installationId: InstallationId,
    val authCategory: RxAuthCategoryBehavior,
    val context: Context,
    val passwordGenerator: PasswordGenerator,
    val authenticationStorage: AuthenticationStore,
    val versionConfig: VersionConfig
) {

    fun signInWithPhone(
        phoneNumber: String,
        password: String
    ): Single<ConfirmSignInResult> {

        // Single.defer asks SignInAttempt for a new signIn Single on each subscription, so every
        // resubscription from retryWhen makes a fresh call. The user-data save runs only after
        // retries settle, and onErrorReturn turns any remaining error into a result value.
        return Single.defer(SignInAttempt(this, phoneNumber, password))
            .flatMap(SignInResultMapper.FUNCTION)
            .retryWhen(ErrorCountMapper.FUNCTION)
            .flatMap(SignInSuccessHandler(this, phoneNumber, password))
            .onErrorReturn(SignInErrorMapper())
    }
}
