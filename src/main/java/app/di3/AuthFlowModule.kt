/*
 * Dagger module, merged into the AuthDiModule graph by Anvil, that builds the optional
 * email-verification controller and the Firebase token manager from injected collaborators.
 */
package app.di3

import app.auth.di.AuthDiModule
import app.auth.verification.OptionalEmailVerificationController
import app.customer.LoginFlowService
import app.firebase.token.FirebaseTokenManager
import app.popup2.PopupController
import app.tripstate.SessionDataStore
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import firebase.InstallationsProvider
import firebase.MessagingProvider
import kotlinx.coroutines.CoroutineDispatcher

@Module
@ContributesTo(AuthDiModule::class)
class AuthFlowModule {

    /**
     * Passes the four dependencies to the controller constructor in declaration order; with no
     * scope annotation, Dagger builds a new instance on every request.
     */
    @Provides
    fun provideEmailVerificationFlow(
        emailVerificationDeepLinkDataRepository: SessionDataStore,
        customerLoginFlowRepository: LoginFlowService,
        popupRepository: PopupController,
        defaultDispatcher: CoroutineDispatcher,
    ): OptionalEmailVerificationController = OptionalEmailVerificationController(
        emailVerificationDeepLinkDataRepository,
        customerLoginFlowRepository,
        popupRepository,
        defaultDispatcher,
    )

    /**
     * The return type is inferred, so the graph binds the concrete FirebaseTokenManager class.
     */
    @Provides
    fun provideFirebaseMessagingRegistration(
        firebaseMessagingProvider: MessagingProvider,
        firebaseInstallationsProvider: InstallationsProvider,
    ) = FirebaseTokenManager(
        firebaseMessagingProvider,
        firebaseInstallationsProvider,
    )

}
