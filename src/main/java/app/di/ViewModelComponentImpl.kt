package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import app.init.AnalyticsDeepLinkHelper
import app.init.CustomerLocationState
import app.permission.store.DefaultPermissionStore
import app.permissions2.FineLocationPermissionChecker
import authstate.AuthStateMapper
import config.SplashConfiguration
import config.VersionConfigHolder
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredViewModel
import sdksupport.DeviceSdkSupportCheck
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel
import io.jallalio.neptune.shared.popup.manager.scene.PopupManagerViewModel
import deeplink.DeepLinkNavigator
import io.jallalio.neptune.scene.AppSessionStartViewModel
import io.jallalio.neptune.scene.SplashViewModel

/**
 * The component of one view model, built by Hilt's view model factory when a fragment of
 * [FragmentComponentImpl] asks for a view model named in [viewModelKeys]; it makes that view model
 * from the singletons. View models not named here come from the fragment's default factory.
 */
class ViewModelComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        mapOf(
            SplashViewModel::class.java to Provider { splashViewModel() },
            AppSessionStartViewModel::class.java to Provider { appSessionStartViewModel() },
            PopupManagerViewModel::class.java to Provider {
                PopupManagerViewModel(singletonComponent.popupControllerProvider.get())
            },
            ForceUpdateRequiredViewModel::class.java to Provider {
                ForceUpdateRequiredViewModel(
                    DeviceSdkSupportCheck(singletonComponent.serviceDiscoveryClientProvider.get()),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            AuthenticationWelcomeViewModel::class.java to Provider {
                AuthenticationWelcomeViewModel(
                    singletonComponent.userPreferences(),
                    singletonComponent.analyticsProvider.get(),
                    VersionConfigHolder(singletonComponent.versionConfig()),
                )
            },
        )

    /**
     * The splash screen stays at least two seconds (its timer) before it leaves.
     */
    fun splashViewModel(): SplashViewModel =
        SplashViewModel(
            SplashConfiguration(delayMillis = 2000L),
            AnalyticsDeepLinkHelper(
                singletonComponent.analyticsProvider.get(),
                singletonComponent.deepLinkStoreProvider.get(),
            ),
            DeepLinkNavigator(
                singletonComponent.deepLinkStoreProvider.get(),
                singletonComponent.navigateForwardStoreProvider.get(),
                singletonComponent.tripDeepLinkStoreProvider.get(),
                singletonComponent.emailVerificationDataStoreProvider.get(),
            ),
            singletonComponent.forceUpdateManagerProvider.get(),
            singletonComponent.serviceConfigRepositoryProvider.get(),
            singletonComponent.authFlowProvider.get(),
            AuthStateMapper(),
            FineLocationPermissionChecker(DefaultPermissionStore(singletonComponent.applicationContext())),
            CustomerLocationState(singletonComponent.locationViewModelProvider.get(), singletonComponent.defaultDispatcher),
            singletonComponent.locationViewModelProvider.get(),
            singletonComponent.sessionStartManagerProvider.get(),
        )

    fun appSessionStartViewModel(): AppSessionStartViewModel =
        AppSessionStartViewModel(
            singletonComponent.forceUpdateManagerProvider.get(),
            singletonComponent.serviceConfigRepositoryProvider.get(),
            singletonComponent.remoteConfigRepositoryProvider.get(),
            singletonComponent.authFlowProvider.get(),
        )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf()

    companion object {
        /**
         * The view models made here; true marks those made without assisted arguments.
         */
        val viewModelKeys: Map<Class<*>, Boolean> =
            mapOf(
                SplashViewModel::class.java to true,
                AppSessionStartViewModel::class.java to true,
                PopupManagerViewModel::class.java to true,
                AuthenticationWelcomeViewModel::class.java to true,
                ForceUpdateRequiredViewModel::class.java to true,
            )
    }

    /**
     * Collects what Hilt's view model factory passes before build().
     */
    class Builder(
        val singletonComponent: SingletonComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
    ) : ViewModelComponentBuilder {

        var savedStateHandle: SavedStateHandle? = null
        var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): Builder {
            savedStateHandle = handle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): Builder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(
                singletonComponent,
                activityRetainedComponent,
                checkNotNull(savedStateHandle) { "SavedStateHandle must be set" },
                checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" },
            )
    }
}
