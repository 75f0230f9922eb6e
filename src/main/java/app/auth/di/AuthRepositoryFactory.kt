/*
 * Dagger module that builds the AuthRepository from injected collaborators, so callers can ask for
 * an AuthRepository without wiring its eight dependencies themselves.
 */
package app.auth.di

import android.content.Context
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.rx.RxAuthCategoryBehavior
import app.auth.flow2.AuthFlow
import app.auth.flow2.AuthFlowContext
import app.auth.flow2.PasswordResetFlow
import app.emaildomains.AuthenticationStore
import app.password.PasswordGenerator
import auth.flow2.AuthRepository
import dagger.Module
import dagger.Provides

@Module
internal class AuthRepositoryFactory {

    /**
     * Arguments are passed by position in a different order from the parameter list: the Cognito
     * plugin goes second and the three flow helpers come in reverse order. Any change here must
     * keep matching the AuthRepository constructor's order.
     */
    @Provides
    fun provideAuthRepository(
        context: Context,
        rxAuthCategoryBehavior: RxAuthCategoryBehavior,
        startSignInHelper: AuthFlowContext,
        confirmSignInHelper: AuthFlow,
        resendVerificationCodeHelper: PasswordResetFlow,
        authenticationStorage: AuthenticationStore,
        passwordGenerator: PasswordGenerator,
        awsCognitoAuthPlugin: AWSCognitoAuthPlugin,
    ): AuthRepository = AuthRepository(
        context,
        awsCognitoAuthPlugin,
        rxAuthCategoryBehavior,
        confirmSignInHelper,
        resendVerificationCodeHelper,
        startSignInHelper,
        authenticationStorage,
        passwordGenerator,
    )
}
