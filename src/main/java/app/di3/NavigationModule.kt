/*
 * App-scope Dagger module, merged by Anvil, that wraps the scene navigator in an
 * AuthenticationNavigator, exposes AuthenticationStoreImpl as AuthenticationStore and creates
 * InstallationsHolder instances.
 */
package app.di3

import app.emaildomains.AuthenticationStore
import app.emaildomains.AuthenticationStoreImpl
import app.navigation.scene.SceneNavigator
import app.util2.AppScope
import authentication.navigation.AuthenticationNavigator
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import firebase.InstallationsHolder

@Module
@ContributesTo(AppScope::class)
class NavigationModule {

    @Provides
    fun provideObveTecRouter(
        obveTecNavigator: SceneNavigator,
    ): AuthenticationNavigator {
        // Each request wraps the injected SceneNavigator in a new navigator.
        return AuthenticationNavigator(obveTecNavigator)
    }

    @Provides
    internal fun provideAuthenticationStorage(
        authenticationStorage: AuthenticationStoreImpl,
    ): AuthenticationStore = authenticationStorage


    /**
     * Unscoped, so every injection site receives its own holder.
     */
    @Provides
    fun provideDefaultProvider(): InstallationsHolder = InstallationsHolder()


}
