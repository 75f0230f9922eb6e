/*
 * Builds the app's whole object graph by hand for Hilt. Each provider field pairs a type with a
 * numeric id, and SwitchingProvider.get turns that id into a constructed object. The object's own
 * dependencies come from other provider fields or from helper functions on this component, so the
 * graph grows one get() at a time. Provider fields wrap their SwitchingProvider in
 * DoubleCheckProvider, and every consumer reads the same field. Plain functions such as
 * versionConfig(), userPreferences() or seltaVexStateFlow() build a fresh object on each call.
 * Construction only creates providers, and NeptuneApplication.onCreate then calls injectApp, which
 * starts the first get() chains.
 */
package app.di

import android.content.Context
import androidx.work.Configuration
import androidx.test.espresso.idling.CountingIdlingResource
import app.config.ConfigImpl
import app.config.SettingsReader
import app.config.SettingsSource
import app.config.flags.DesignFlags
import app.config.flags.DevToolsFlags
import app.config.flags.RemoteConfigFlags
import app.injection.NeptuneWorkerFactory
import app.injection.WorkManagerModule
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactory
import app.network2.NetworkClientFactoryImpl
import app.remotelogging.RemoteLoggingDependencies
import app.startup.RemoteLoggingWorkerFactory
import auth.AuthLifecycleManager
import io.jallalio.neptune.contract.model.SystemEnvironment
import okhttp3.OkHttpClient
import remotelogging.InMemoryLogCache
import remotelogging.LogCache
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigator
import app.navigation.scene.SceneNavigatorImpl
import app.tripstate.TripDataHolder
import app.tripstate.TripDataHolderImpl
import app.obmeria.TripPreferencesRepository
import app.obmeria.TripPreferencesRepositoryImpl
import app.altatro.ZenteVanStateRepository
import app.altatro.ZenteVanStateRepositoryImpl
import app.idling.SwitchableIdlingResource
import app.forceupdate.ForceUpdateCoordinator
import app.forceupdate.ForceUpdateManager
import app.iot.connection.ServiceConfigRepository
import app.preferences.TypedPreferences
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import app.coupon2.CouponApi
import app.coupon2.CouponFlowTransformerImpl
import app.coupon2.CouponRemoteService
import app.coupon2.CouponRemoteServiceImpl
import app.pricing.TripPelbeVoService
import app.pridelia.RetryingZenvoMexRepositoryImpl
import app.pridelia.ZenvoMexApi
import app.pridelia.ZenvoMexRepository
import app.pridelia.ZenvoMexRepositoryImpl
import app.tripprice.DebugDelayHelper
import campaign.LoyaltyApiClient
import campaign.LoyaltyRepository
import campaign.LoyaltyRepositoryImpl
import config2.ServiceConfigSource
import config2.TripConfigApi
import forceupdatedata.ForceUpdateRepository
import forceupdateusecase.ForceUpdateClock
import forceupdateusecase.ForceUpdateSettings
import forceupdateusecase.GetDurationUntilForceUpdate
import forceupdateusecase.IsForceUpdateRequired
import io.jallalio.neptune.contract.model.AppEnvironment
import io.jallalio.neptune.contract.model.VersionConfig
import io.jallalio.neptune.core.network.client.servicediscovery.ServiceDiscoveryClientImpl
import java.util.Date
import app.debug.config.NetworkConnectivityConfig
import app.iot.connection.ConnectionLifecycleImpl
import app.location3.LocationClientConfig
import app.location3.LocationUpdatesClient
import app.location5.LocationViewModel
import app.location5.LocationViewModelImpl
import io.jallalio.neptune.core.location.storage.LocationStorageImpl
import analytics.Analytics
import analytics.AnalyticsHub
import analytics.adjust.AdjustTokens
import analytics.adjust.AdjustTracker
import android.app.Application
import app.auth.flow.AuthFlow
import app.auth.verification.EmailVerificationHandler
import app.forceupdate.ForceUpdateController
import app.iot.connection.ConnectionLifecycle
import app.location2.ZipCodeUpdater
import app.marketing.MarketingFacade
import app.notifications2.NotificationController
import app.session2.ActivityCallbacksRegistrar
import app.session2.AppSession
import app.session2.ConfigReader
import app.session2.ConfigWatcher
import app.session2.ErrorReporter
import app.session2.SessionActivityCallbacks
import app.session2.SessionStartManager
import app.tripstate.DeepLinkStore
import app.tripstate.DeepLinkStoreImpl
import app.tripstate.SessionDataStore
import app.tripstate.SessionDataStoreImpl
import io.jallalio.neptune.lifecycle.AppLifecycleManagerImpl
import obvetec.ObveTecStore
import obvetec.ObveTecStoreImpl
import app.preferences.NamespacedPreferences
import app.remoteconfig.RemoteConfigRepository
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import di.provider.DoubleCheckProvider
import io.jallalio.neptune.App
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import lifecycle.AppLifecycleManager
import timber.log.Timber
import util.time.SystemDateProvider
import app.auth.flow2.AuthFlow as SignInFlow
import app.pusher2.toFeedbackState
import app.pusher2.toTippingInfo
import app.pusher2.toPrebookingInfo
import app.pusher2.toTripPaymentVerificationState
import app.auth.flow2.AuthFlowContext
import app.auth.flow2.PasswordResetFlow
import app.emaildomains.AuthenticationStoreImpl
import app.password.PasswordGenerator
import app.phone2.CountryRepositoryImpl
import app.preferences.EternalPreferences
import app.preferences.PrefKey
import auth.flow.PhoneConfigHolder
import auth.flow2.AuthRepository
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.rx.RxAmplify
import com.google.i18n.phonenumbers.PhoneNumberUtil
import flow.CoordinateLookup
import io.jallalio.neptune.contract.model.InstallationId
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import java.util.UUID
import mapping.AddressMapper

/**
 * The application-wide component: built once by [NeptuneApplication], it holds the singletons and
 * builds an [ActivityRetainedComponentImpl] for each activity that asks Hilt's component managers
 * for one. Each provider pairs a type with a SwitchingProvider id, and the id must match the branch
 * in SwitchingProvider.get that builds that type.
 */
class SingletonComponentImpl(
    val applicationContextModule: ApplicationContextModule,
) : SingletonComponent,
    GeneratedComponent,
    app.sms.receiver.SmsBroadcastReceiverInjector,
    NeptuneApplication.AppInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    services.BaseService.Injector,
    io.jallalio.neptune.service.NeptuneFirebaseMessagingService.Injector,
    customtabs.BroadcastReceiverBase.Injector {

    val singletonComponent: SingletonComponentImpl = this

    /**
     * Id 0 builds ConfigImpl, and almost every branch below reads settings through this one field.
     * Branches 1 and 7 cast its result back to ConfigImpl, so whatever this field yields must stay
     * a ConfigImpl, or those casts throw ClassCastException while the app lifecycle or auth
     * lifecycle manager is being built.
     */
    var configProviderProvider: Provider<SettingsReader> =
        DoubleCheckProvider.create(SwitchingProvider<SettingsReader>(this, 0))
    /**
     * Id 3. ConfigImpl (id 0) and AppSession (id 708) both read this field, so the settings and
     * the session start logic hold the same RemoteConfigRepository instance, together with the
     * idling resource it was built with.
     */
    var remoteConfigRepositoryProvider: Provider<RemoteConfigRepository> =
        DoubleCheckProvider.create(SwitchingProvider<RemoteConfigRepository>(this, 3))
    /**
     * Id 4. Every REST client in this file is created through this one factory's createClient, so
     * whatever the factory applies from the OkHttp client, the header interceptors and the cache
     * directory it was built with is common to all of them. Building it also builds the settings
     * (0) and the connection lifecycle (714).
     */
    var networkClientFactoryProvider: Provider<NetworkClientFactory> =
        DoubleCheckProvider.create(SwitchingProvider<NetworkClientFactory>(this, 4))
    /**
     * Id 5. The same LogCache goes to the remote-logging worker's dependencies (id 6) and to the
     * log sender that timberTrees() builds, so the worker and the logging tree hold one instance.
     */
    var remoteLoggingCacheProvider: Provider<LogCache> =
        DoubleCheckProvider.create(SwitchingProvider<LogCache>(this, 5))
    /**
     * Id 6. In this file it is read only while the WorkManager configuration (id 2) is built,
     * where it feeds the remote-logging worker factory. Getting it first builds the auth lifecycle
     * manager (7) and the network client factory (4).
     */
    var remoteLoggingDependenciesProvider: Provider<RemoteLoggingDependencies> =
        DoubleCheckProvider.create(SwitchingProvider<RemoteLoggingDependencies>(this, 6))
    /**
     * Id 7, the auth lifecycle manager. The remote-logging dependencies (id 6) and the auth flow
     * presenter (id 707) both take it, so getting either of them builds this manager's whole
     * constructor graph first, including the pusher config manager (748) and the trip-flow
     * lifecycle.
     */
    var authSessionProvider: Provider<AuthLifecycleManager> =
        DoubleCheckProvider.create(SwitchingProvider<AuthLifecycleManager>(this, 7))
    /**
     * Id 1. injectApp hands it to the App, and getting it builds most of the session graph: the
     * connection lifecycle, notifications, analytics, marketing, email verification, the zip code
     * updater, force update, the session start manager (which pulls in the auth flow and the auth
     * lifecycle) and the scene navigator.
     */
    var appLifecycleManagerProvider: Provider<AppLifecycleManager> =
        DoubleCheckProvider.create(SwitchingProvider<AppLifecycleManager>(this, 1))
    /**
     * Id 2, the WorkManager configuration given to the App. Building it reaches id 6 and, through
     * it, the auth lifecycle manager (7) and the network client factory (4), so the App's worker
     * configuration is not ready until those exist.
     */
    var workManagerConfigurationProvider: Provider<Configuration> =
        DoubleCheckProvider.create(SwitchingProvider<Configuration>(this, 2))

    // The popup controller that screens post popups to (id 600).
    var popupControllerProvider: Provider<app.popup2.PopupController> =
        DoubleCheckProvider.create(SwitchingProvider<app.popup2.PopupController>(this, 600))

    // The deep-link store and the scene navigator (ids 700 and up).
    var deepLinkStoreProvider: Provider<TripDataHolder> =
        DoubleCheckProvider.create(SwitchingProvider<TripDataHolder>(this, 700))
    /**
     * Id 701. The same navigator goes to the app lifecycle manager, its force-update controller,
     * the session activity callbacks (718) and the auth lifecycle manager, so all of them hold one
     * navigator instance.
     */
    var sceneNavigatorProvider: Provider<SceneNavigator> =
        DoubleCheckProvider.create(SwitchingProvider<SceneNavigator>(this, 701))
    /**
     * Id 704 builds ServiceDiscoveryClientImpl. The service config repository (705) and the
     * force-update repository built in branch 706 both read through this one client.
     */
    var serviceDiscoveryClientProvider: Provider<ServiceConfigSource> =
        DoubleCheckProvider.create(SwitchingProvider<ServiceConfigSource>(this, 704))
    /**
     * Id 705 wraps the discovery client of 704. AppSession (708) and the identity config sync
     * inside the pusher config manager (748) both read it.
     */
    var serviceConfigRepositoryProvider: Provider<ServiceConfigRepository> =
        DoubleCheckProvider.create(SwitchingProvider<ServiceConfigRepository>(this, 705))
    /**
     * Id 706. AppSession, the app lifecycle manager, its ForceUpdateController and the
     * ForceUpdateOnOrderFlow of the trip-flow session all share this one coordinator.
     */
    var forceUpdateManagerProvider: Provider<ForceUpdateManager> =
        DoubleCheckProvider.create(SwitchingProvider<ForceUpdateManager>(this, 706))
    /**
     * Id 707. In this file only AppSession (708) reads it, so the presenter and its auth lifecycle
     * graph are built when the session start manager is first needed.
     */
    var authFlowProvider: Provider<AuthFlow> =
        DoubleCheckProvider.create(SwitchingProvider<AuthFlow>(this, 707))
    /**
     * Id 708 builds AppSession. The app lifecycle manager (1) and SessionActivityCallbacks (718)
     * share this one session start manager.
     */
    var sessionStartManagerProvider: Provider<SessionStartManager> =
        DoubleCheckProvider.create(SwitchingProvider<SessionStartManager>(this, 708))
    /**
     * Id 709 builds SessionDataStoreImpl. The optional email verification controller (716) and the
     * verify-email greeting policy in branch 905 both read this same store.
     */
    var emailVerificationDataStoreProvider: Provider<SessionDataStore> =
        DoubleCheckProvider.create(SwitchingProvider<SessionDataStore>(this, 709))
    var navigateForwardStoreProvider: Provider<ObveTecStore> =
        DoubleCheckProvider.create(SwitchingProvider<ObveTecStore>(this, 710))
    var tripDeepLinkStoreProvider: Provider<DeepLinkStore> =
        DoubleCheckProvider.create(SwitchingProvider<DeepLinkStore>(this, 711))
    /**
     * Id 712. The app lifecycle manager, the auth lifecycle manager, its debug features controller
     * and its permission tracker all get this one analytics hub.
     */
    var analyticsProvider: Provider<Analytics> =
        DoubleCheckProvider.create(SwitchingProvider<Analytics>(this, 712))
    /**
     * Id 713. The app lifecycle manager, the auth lifecycle manager, the Firebase token handler,
     * the service area sync and every messaging service (injectMessagingService) share this
     * facade.
     */
    var marketingFacadeProvider: Provider<MarketingFacade> =
        DoubleCheckProvider.create(SwitchingProvider<MarketingFacade>(this, 713))
    /**
     * Id 714. The network client factory's pinning interceptor, the app lifecycle manager and the
     * pusher config manager (748) all get this one connection lifecycle.
     */
    var connectionLifecycleProvider: Provider<ConnectionLifecycle> =
        DoubleCheckProvider.create(SwitchingProvider<ConnectionLifecycle>(this, 714))
    /**
     * Id 715. It is read by the app lifecycle manager, the auth lifecycle manager, the Firebase
     * token handler, each messaging service and each sticky notification service controller built
     * in injectService.
     */
    var notificationControllerProvider: Provider<NotificationController> =
        DoubleCheckProvider.create(SwitchingProvider<NotificationController>(this, 715))
    /**
     * Id 716. Only the app lifecycle manager (1) reads it here.
     */
    var emailVerificationHandlerProvider: Provider<EmailVerificationHandler> =
        DoubleCheckProvider.create(SwitchingProvider<EmailVerificationHandler>(this, 716))
    /**
     * Id 717. The app lifecycle manager (1) and the auth lifecycle manager (7) get the same
     * updater.
     */
    var zipCodeUpdaterProvider: Provider<ZipCodeUpdater> =
        DoubleCheckProvider.create(SwitchingProvider<ZipCodeUpdater>(this, 717))
    var activityCallbacksRegistrarProvider: Provider<ActivityCallbacksRegistrar> =
        DoubleCheckProvider.create(SwitchingProvider<ActivityCallbacksRegistrar>(this, 718))
    /**
     * Id 719. The zip code updater, the service area sync, the greeting sources and the pedestrian
     * guidance manager all read this one location view model.
     */
    var locationViewModelProvider: Provider<LocationViewModel> =
        DoubleCheckProvider.create(SwitchingProvider<LocationViewModel>(this, 719))
    // Sign-in: the Cognito client (ids 730 and up).
    var authRepositoryProvider: Provider<AuthRepository> =
        DoubleCheckProvider.create(SwitchingProvider<AuthRepository>(this, 730))
    // The auth session's collaborators (ids 740 and up).
    var customerClientProvider: Provider<app.customer2.CustomerClient> =
        DoubleCheckProvider.create(SwitchingProvider<app.customer2.CustomerClient>(this, 740))
    /**
     * Id 741. The optional email verification controller (716) and the auth state calculator in
     * branch 707 read this service.
     */
    var loginFlowServiceProvider: Provider<app.customer.LoginFlowService> =
        DoubleCheckProvider.create(SwitchingProvider<app.customer.LoginFlowService>(this, 741))
    /**
     * Id 742. The auth lifecycle manager, the zip code updater, the auth profile loader, the
     * verify-email greeting policy and the extended-walking-time check all share this profile
     * repository.
     */
    var customerProfileRepositoryProvider: Provider<app.customer.CustomerProfileRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.customer.CustomerProfileRepository>(this, 742))
    var customerConsentRepositoryProvider: Provider<app.customer.CustomerConsentRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.customer.CustomerConsentRepository>(this, 743))
    var geocoderProvider: Provider<app.geocoding.Geocoder> =
        DoubleCheckProvider.create(SwitchingProvider<app.geocoding.Geocoder>(this, 744))
    /**
     * Id 745. The auth lifecycle manager passes it on to the debug features check as well as
     * keeping it itself.
     */
    var featurePermissionsProvider: Provider<app.features2.FeaturePermissions> =
        DoubleCheckProvider.create(SwitchingProvider<app.features2.FeaturePermissions>(this, 745))
    /**
     * Id 746. The auth lifecycle manager and the notification controller's push token source (715)
     * share this token manager.
     */
    var firebaseTokenProvider: Provider<app.firebase.token.TokenProvider> =
        DoubleCheckProvider.create(SwitchingProvider<app.firebase.token.TokenProvider>(this, 746))
    /**
     * Id 747. The auth lifecycle manager, the service area sync and every GetClosestServiceArea
     * built in this file read this one cache.
     */
    var serviceAreaCacheProvider: Provider<app.servicearea.cache.ServiceAreaCache> =
        DoubleCheckProvider.create(SwitchingProvider<app.servicearea.cache.ServiceAreaCache>(this, 747))
    // 748 PusherConfigManager and 749 QuavoMexNotificationServiceManager.
    var pusherConfigActionsProvider: Provider<pusher.config.PusherConfigActions> =
        DoubleCheckProvider.create(SwitchingProvider<pusher.config.PusherConfigActions>(this, 748))
    /**
     * Id 749. Only the auth lifecycle manager reads it, and building it registers a broadcast
     * receiver on the application context.
     */
    var quavoMexNotificationControllerProvider: Provider<trip.stickynotification2.QuavoMexNotificationController> =
        DoubleCheckProvider.create(SwitchingProvider<trip.stickynotification2.QuavoMexNotificationController>(this, 749))

    // The pusher connection (AWS IoT MQTT) and its topic sources (ids 500 and up).
    var mqttClientProvider: Provider<app.iot2.MqttClient> =
        DoubleCheckProvider.create(SwitchingProvider<app.iot2.MqttClient>(this, 500))
    /**
     * Id 501. Only the pusher config manager (748) reads it, and building it brings up the MQTT
     * client (500) and the auth repository (730).
     */
    var connectionManagerProvider: Provider<app.iot.connection.ConnectionManager> =
        DoubleCheckProvider.create(SwitchingProvider<app.iot.connection.ConnectionManager>(this, 501))
    /**
     * Id 502. The pusher config manager and its identity config sync share this holder.
     */
    var connectionConfigHolderProvider: Provider<app.iot.connection.ConnectionConfigHolder> =
        DoubleCheckProvider.create(SwitchingProvider<app.iot.connection.ConnectionConfigHolder>(this, 502))
    /**
     * Built eagerly with the component. Every pusherSyncController call and the test-message
     * client (515) get this same object, so the one resource covers the pusher work of all topics
     * together.
     */
    val pusherIdlingResource = app.idling.PusherIdlingResource()

    /**
     * Id 503. The trip-info source is read by seltaVexStateFlow, boardingStatusFlow, several of
     * the zenteVanSessionFlows and pusherSyncSources, so all of them observe the same source.
     */
    var tripInfoSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 503))
    /**
     * Each pusher source field's id selects a pusherSyncController branch with its own topic,
     * storage file, decoder and mapper. The type argument of SwitchingProvider is inferred from
     * the field's declared type.
     */
    var feedbackStateSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.feature.trip.flow.feedback.client.pusher.model.FeedbackState>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 504))
    var tippingInfoSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 505))

    /**
     * The ids skip 506 here: 506 is the locale store further down, which is not a pusher source
     * and is not in pusherSyncSources().
     */
    var prebookingInfoSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 507))
    var boardingAuthenticationInfoSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfo>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 508))
    var alriRioSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRio>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 509))
    var tripFeeInfoSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.trip.flow.fees.client.model.TripFeeInfo>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 510))
    var vehicleLocationSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.trip.flow.experience.client.vehiclelocation.model.VehicleLocation>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 511))
    var completedMissionsSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.feature.loyalty.client.pusher.model.CompletedMissions>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 512))
    var contractCreationStateSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.feature.payment.packages.client.contractcreationstate.model.ContractCreationState>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 513))
    var tripPaymentVerificationStateSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.feature.trip.payment.client.verificationstate.model.TripPaymentVerificationState>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 514))
    /**
     * Id 515 is built by IotClientFactory rather than pusherSyncController, but it is still the
     * first entry of pusherSyncSources().
     */
    var testMessageSourceProvider: Provider<app.pusher2.PusherSyncSource<io.jallalio.neptune.shared.pusher.client.iot.model.TestMessage>> =
        DoubleCheckProvider.create(SwitchingProvider(this, 515))
    /** The marketing events tracked in this session (the in-app message is tracked once). */
    val eventsTrackedDuringCurrentSession: events.EventLog by lazy { events.RecordedEventLog() }
    /**
     * Id 506. Only the sticky notification state flow reads the locale store in this file.
     */
    var localeStoreProvider: Provider<app.locale.LocaleStore> =
        DoubleCheckProvider.create(SwitchingProvider<app.locale.LocaleStore>(this, 506))

    /**
     * The sticky trip notification's state: the active trip, its tipping and feedback.
     */
    fun seltaVexStateFlow(): trip.stickynotification.SeltaVexStateFlow {
        // The active trip and the feedback use case both read this one trip-info source. Two
        // separate ActiveTripInfoSource wrappers are built over it, and the cache store is read
        // twice from its shared provider.
        val trips = tripInfoSourceProvider.get()
        // A new state flow object is built on each call. The notification service (injectService)
        // and the sticky notification manager (749) each call this, so they get separate objects
        // over the same shared sources.
        return trip.stickynotification.SeltaVexStateFlow(
            localeStoreProvider.get(),
            tippingInfoSourceProvider.get(),
            app.trip3.ActiveZenteVan(trips, cacheStoreProvider.get(), defaultDispatcher),
            app.telvozo.ObserveFeedbackCompletedUseCase(
                app.trip3.ActiveTripInfoSource(trips),
                app.telvozo.FeedbackStateSource(feedbackStateSourceProvider.get(), app.trip3.ActiveTripInfoSource(trips)),
                app.feedbackrepository.FeedbackCompletedOnClientRepositoryImpl(cacheStoreProvider.get()),
            ),
            app.trip.pickup.IsBeforePickup(),
            app.trip3.LaterDateSelector(),
            app.walking.ComputeDallaTo(),
            quavoMexNotificationEvents(),
        )
    }

    /**
     * The sticky notification's actions, all on its channel: a plain tap, tipping during the ride,
     * tipping after drop-off, feedback after drop-off, and its deletion.
     */
    fun quavoMexNotificationEvents(): app.notification.QuavoMexNotificationEvents =
        app.di4.NotificationModule.provideStickyNotificationChannels(app.seltavex.SeltaVexChannels())

    /**
     * This runs for each messaging service instance and sets two fields from shared providers, so
     * every instance gets the same marketing facade and notification controller.
     */
    override fun injectMessagingService(service: io.jallalio.neptune.service.NeptuneFirebaseMessagingService) {
        service.marketingHelper = marketingFacadeProvider.get()
        service.notificationHelper = notificationControllerProvider.get()
    }

    /**
     * Only QuavoMexNotificationService gets a field set. The when is a statement with no else, so
     * any other BaseService subclass passes through with nothing injected.
     */
    override fun injectService(service: services.BaseService) {
        // Each injection builds a new controller with a new state flow and a new events object,
        // running on Dispatchers.Main.immediate, while the notification controller comes from the
        // shared provider.
        when (service) {
            is io.jallalio.neptune.feature.trip.flow.sticky.notification.service.QuavoMexNotificationService ->
                service.quavoMexNotificationServiceHelper = app.quavomex.notification.QuavoMexNotificationController(
                    applicationContext(),
                    seltaVexStateFlow(),
                    notificationControllerProvider.get(),
                    quavoMexNotificationEvents(),
                    Dispatchers.Main.immediate,
                )
        }
    }

    /**
     * The pusher topic sources that the config manager starts, subscribes and polls.
     */
    fun pusherSyncSources(): List<app.pusher2.PusherSyncSource<*>> = app.injection.RepositoryListModule.providePusherRepositories(
        pusherlist.PusherRepositoriesModule(),
        testMessageSourceProvider.get(), tripInfoSourceProvider.get(), vehicleLocationSourceProvider.get(),
        tripPaymentVerificationStateSourceProvider.get(), feedbackStateSourceProvider.get(), completedMissionsSourceProvider.get(),
        tippingInfoSourceProvider.get(), contractCreationStateSourceProvider.get(), prebookingInfoSourceProvider.get(),
        boardingAuthenticationInfoSourceProvider.get(), alriRioSourceProvider.get(), tripFeeInfoSourceProvider.get(),
    )

    /**
     * One topic's source: its last message kept in the DataStore file "<applicationId>_<file>".
     */
    fun <P, T : Any> pusherSyncController(
        topic: io.jallalio.neptune.shared.pusher.client.model.PusherTopicDescriptor,
        file: String,
        decoder: (ByteArray) -> P,
        mapper: (P) -> T,
    ): app.pusher2.PusherSyncSource<T> {
        // One settings object and one date provider go to both the sync controller and its
        // republish tracker, so the two read the same config instance and the same clock object.
        val settings = configProviderProvider.get()
        val dateProvider = SystemDateProvider()
        // Each call builds a new controller with a new storage from pusherStorage. It shares the
        // MQTT client (500), the pusher idling resource and defaultDispatcher with every other
        // topic.
        return app.pusher2.PusherSyncController(
            settings,
            dateProvider,
            mqttClientProvider.get(),
            pusherStorage(file, decoder, mapper),
            topic,
            app.pusher.PusherPublishParser(),
            pusher.republish.PusherRepublishTracker(settings, dateProvider),
            pusherIdlingResource,
            defaultDispatcher,
        )
    }

    /** A topic's last message, kept in the DataStore [file] as the Publish payload. */
    fun <P, T : Any> pusherStorage(
        file: String,
        decoder: (ByteArray) -> P,
        mapper: (P) -> T,
    ): app.trip.publishing.TripPublisher<T> {
        // DataStore allows only one active instance per file within a process, so each file name
        // passed here must belong to exactly one provider branch. Ids 503 to 515, apart from 506,
        // each use a different name. The scope runs on ioDispatcher with a SupervisorJob, so one
        // failing child coroutine does not cancel the DataStore's scope.
        val dataStore = androidx.datastore.core.DataStoreFactory.create(
            serializer = pusherstore.ByteSerializer,
            scope = kotlinx.coroutines.CoroutineScope(ioDispatcher + kotlinx.coroutines.SupervisorJob()),
            produceFile = app.pusher.testing.PrefsFactory(applicationContext(), versionConfig(), file),
        )
        // The codec pairs the decoder, which turns raw bytes into the wire type P, with the
        // mapper, which turns P into the app type T. The storage is also given ioDispatcher.
        return app.trip.publishing.PusherStorageImpl(dataStore, pusherstore.DataStoreCodec(decoder, mapper), ioDispatcher)
    }

    /**
     * This installation's id: a random UUID made on first use and kept in the common preferences.
     */
    fun installationId(): InstallationId {
        // This reads the common preferences on every call. Only the first call on a fresh install,
        // or after the preferences are cleared, finds no value.
        val preferences = userPreferences()
        val key = PrefKey("INSTALLATION_ID")
        // On a miss, a new UUID string is written and returned in the same expression, so later
        // calls read it back. The first call yields some random id, and every later call returns
        // that same string until the stored value is removed.
        val id = preferences.getString(key, null)
            ?: UUID.randomUUID().toString().also { preferences.putString(key, it) }
        return InstallationId(id)
    }
    // Trip price reductions, coupons, loyalty missions and payment packages.
    var tripPelbeVoServiceProvider: Provider<TripPelbeVoService> =
        DoubleCheckProvider.create(SwitchingProvider<TripPelbeVoService>(this, 1500))
    /**
     * Id 1501. The coupon repository (1504) is the only reader of this service here.
     */
    var couponRemoteServiceProvider: Provider<CouponRemoteService> =
        DoubleCheckProvider.create(SwitchingProvider<CouponRemoteService>(this, 1501))
    var loyaltyRepositoryProvider: Provider<LoyaltyRepository> =
        DoubleCheckProvider.create(SwitchingProvider<LoyaltyRepository>(this, 1502))
    internal var zenvoMexRepositoryProvider: Provider<ZenvoMexRepository> =
        DoubleCheckProvider.create(SwitchingProvider<ZenvoMexRepository>(this, 1503))
    /**
     * Id 1504. It gets the coupon remote service (1501) and a coroutine scope of its own on
     * ioDispatcher.
     */
    var couponRepositoryProvider: Provider<coupondata.CouponRepository> =
        DoubleCheckProvider.create(SwitchingProvider<coupondata.CouponRepository>(this, 1504))
    /** The customer's coupon choice for the selected offer (the coupon selection sets it). */
    val couponChoiceRepository: app.pricing.CouponChoiceRepository by lazy { app.pricing.CouponChoiceRepositoryImpl() }
    // The vehicle marker's item store, written by the trip map and drawn by the map.
    val vehicleWithBearingItems: app.state2.ItemStore<app.map.items.VehicleWithBearingItem> by lazy { app.state2.ItemStoreImpl() }
    // The stop areas, their walking-time labels and the service area outlines, written by the trip map.
    val stopAreaItems: app.state2.ItemStore<app.map.items.StopAreaItem> by lazy { app.state2.ItemStoreImpl() }
    /**
     * Each store is created on first access and then kept by this lazy property for the
     * component's lifetime. Every reader of one property therefore sees the same store instance.
     */
    val stopAreaLabelItems: app.state2.ItemStore<app.map.items.StopAreaLabelItem> by lazy { app.state2.ItemStoreImpl() }
    val serviceAreaOutlineItems: app.state2.ItemStore<app.map.items.ServiceAreaOutlineItem> by lazy { app.state2.ItemStoreImpl() }
    val serviceAreaBoundingBoxItems: app.state2.ItemStore<app.map.items.ServiceAreaBoundingBoxItem> by lazy { app.state2.ItemStoreImpl() }
    // The service areas (the world dimmed outside them), written by the trip map.
    val serviceAreasItems: app.state2.ItemStore<app.map.items.ServiceAreasItem> by lazy { app.state2.ItemStoreImpl() }
    // The one pedestrian guidance (to the pickup), over the walking directions and the customer's location.
    val dynamicBraroRaManager: app.pedestrian.DynamicBraroRaManager by lazy {
        // This is built on first access, which pulls in the directions store (1203) and the
        // location view model (719). It must stay lazy, because directionsStoreProvider is
        // declared further down and would still be unset if this ran during construction.
        app.pedestrian.DynamicBraroRaManager(directionsStoreProvider.get(), locationViewModelProvider.get(), defaultDispatcher)
    }
    // The pickup and delivery stop markers, their walking routes and the minimised markers, written by the trip map.
    val stopItems: app.state2.ItemStore<app.map.items.StopItem> by lazy { app.state2.ItemStoreImpl() }
    val walkingRoutePolylineItems: app.state2.ItemStore<app.map.items.WalkingRoutePolylineItem> by lazy { app.state2.ItemStoreImpl() }
    val minimisedItems: app.state2.ItemStore<app.map.items.MinimisedItem> by lazy { app.state2.ItemStoreImpl() }
    // The trip endpoints and the customer's own marker, written by the trip map.
    val tripEndpointItems: app.state2.ItemStore<app.map.items.TripEndpointItem> by lazy { app.state2.ItemStoreImpl() }
    val customerItems: app.state2.ItemStore<app.map.items.CustomerItem> by lazy { app.state2.ItemStoreImpl() }
    /** The ids of the completed missions already shown (the trip sheet's completion prompt). */
    val completedMissionsStore: app.loyalty2.CompletedMissionsStore by lazy { app.loyalty2.CompletedMissionsStoreImpl() }

    // Greeting and address info state shared by the trip flow and address selection (ids 800 and up).
    var greetingRepositoryProvider: Provider<greetingdata.GreetingRepository> =
        DoubleCheckProvider.create(SwitchingProvider<greetingdata.GreetingRepository>(this, 800))
    /**
     * Id 801. The ZenteVanCoordinator in zenteVanSessionFlows reads this repository.
     */
    var addressInfoRepositoryProvider: Provider<app.addressinfo.AddressInfoRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.addressinfo.AddressInfoRepository>(this, 801))
    /**
     * Id 802. It is read by injectCustomTabsRemoteControlReceiver.
     */
    var customTabsConnectionProvider: Provider<customtabs.CustomTabsConnection> =
        DoubleCheckProvider.create(SwitchingProvider<customtabs.CustomTabsConnection>(this, 802))
    // The device's permission states, shared by the account and privacy screen and its permission fragment.
    var permissionStoreProvider: Provider<app.permission.store.PermissionStore> =
        DoubleCheckProvider.create(SwitchingProvider<app.permission.store.PermissionStore>(this, 803))
    // The greeting sources of the address selection (ZenteVanCoordinator's greeting state).
    var greetingSourcesProvider: Provider<app.greeting.GreetingSources> =
        DoubleCheckProvider.create(SwitchingProvider<app.greeting.GreetingSources>(this, 905))

    /**
     * Each receiver instance gets the same connection object from id 802, so every receiver talks
     * to one shared connection holder.
     */
    override fun injectCustomTabsRemoteControlReceiver(
        receiver: io.jallalio.neptune.core.external.navigation.service.CustomTabsRemoteControlReceiver,
    ) {
        receiver.customTabsConnection = customTabsConnectionProvider.get()
    }

    // The map's shared state (ids 900 and up).
    var mapMovementRepositoryProvider: Provider<app.state2.StatusHolder> =
        DoubleCheckProvider.create(SwitchingProvider<app.state2.StatusHolder>(this, 900))
    var mapConfigurationRepositoryProvider: Provider<app.state2.ScreenStateHolder> =
        DoubleCheckProvider.create(SwitchingProvider<app.state2.ScreenStateHolder>(this, 901))
    var mapZoomRepositoryProvider: Provider<app.state2.ConfigHolder> =
        DoubleCheckProvider.create(SwitchingProvider<app.state2.ConfigHolder>(this, 902))
    /**
     * Id 903. The holder is handed a checker that has already been refreshed once while the branch
     * ran.
     */
    var playServicesAvailabilityProvider: Provider<play.services.PlayServicesAvailabilityHolder> =
        DoubleCheckProvider.create(SwitchingProvider<play.services.PlayServicesAvailabilityHolder>(this, 903))
    /**
     * Id 904. SuggestionsResetFlow in the trip-flow session reads this repository to reset
     * suggestions after a trip reaches a terminal status.
     */
    var suggestionsRepositoryProvider: Provider<trip.suggestions.repository.SuggestionsRepository> =
        DoubleCheckProvider.create(SwitchingProvider<trip.suggestions.repository.SuggestionsRepository>(this, 904))

    // Directions and boarding authentication (ids 1200 and up).
    var directionsRepositoryProvider: Provider<directions.DirectionsRepository> =
        DoubleCheckProvider.create(SwitchingProvider<directions.DirectionsRepository>(this, 1200))
    /**
     * Id 1203 builds app.directions.state.DirectionsRepository over the REST directions repository
     * (1200). Ids need not follow the order in which fields are declared; they only have to match
     * their branch.
     */
    var directionsStoreProvider: Provider<app.directions.state.DirectionsStore> =
        DoubleCheckProvider.create(SwitchingProvider<app.directions.state.DirectionsStore>(this, 1203))
    var boardingAuthenticationRepositoryProvider: Provider<app.boarding.BoardingAuthenticationRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.boarding.BoardingAuthenticationRepository>(this, 1201))
    /**
     * Id 1202. Its branch shares one debug settings helper between the NFC reader controller and
     * the controller itself.
     */
    var lorsaNorControllerProvider: Provider<lorsanor.LorsaNorController> =
        DoubleCheckProvider.create(SwitchingProvider<lorsanor.LorsaNorController>(this, 1202))
    var tripMapStateRepositoryProvider: Provider<app.tripmap.TripMapStateRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.tripmap.TripMapStateRepository>(this, 1204))
    /**
     * The boarding state of the active trip: the trip info and the boarding-authentication topic.
     */
    fun boardingStatusFlow(): app.trip3.BoardingStatusFlow =
        app.trip3.BoardingStatusFlow(
            tripInfoSourceProvider.get(),
            boardingAuthenticationInfoSourceProvider.get(),
            app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()),
            defaultDispatcher,
        )

    // Feedback, stop vote, tipping and trip history (ids 1300 and up).
    var telvoZoRepositoryProvider: Provider<trip.feedback.client.TelvoZoRepository> =
        DoubleCheckProvider.create(SwitchingProvider<trip.feedback.client.TelvoZoRepository>(this, 1300))
    var cylaLioRepositoryProvider: Provider<app.cylalio.CylaLioRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.cylalio.CylaLioRepository>(this, 1301))
    var tippingRepositoryProvider: Provider<app.tipping7.TippingRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.tipping7.TippingRepository>(this, 1302))
    var tripHistoryRepositoryProvider: Provider<app.triphistory.TripHistoryRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.triphistory.TripHistoryRepository>(this, 1303))
    var calveVioRepositoryProvider: Provider<calvevio.api.CalveVioRepository> =
        DoubleCheckProvider.create(SwitchingProvider<calvevio.api.CalveVioRepository>(this, 1304))
    /**
     * Id 1305. The sticky notification state reads this cache store both for the active trip and
     * for feedback completed on the client.
     */
    var cacheStoreProvider: Provider<app.locale.CacheStore> =
        DoubleCheckProvider.create(SwitchingProvider<app.locale.CacheStore>(this, 1305))

    // Billing addresses, trip invoice notes and downloads, payment error and interruption
    // notices (ids 1400 and up).
    var billingAddressRepositoryProvider: Provider<app.billing2.BillingAddressRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.billing2.BillingAddressRepository>(this, 1400))
    var tripInvoiceNoteServiceProvider: Provider<app.invoice.TripInvoiceNoteService> =
        DoubleCheckProvider.create(SwitchingProvider<app.invoice.TripInvoiceNoteService>(this, 1401))
    var invoiceDownloadServiceProvider: Provider<app.invoice.InvoiceDownloadService> =
        DoubleCheckProvider.create(SwitchingProvider<app.invoice.InvoiceDownloadService>(this, 1402))
    var paymentErrorNotifierProvider: Provider<app.payment5.PaymentErrorNotifier> =
        DoubleCheckProvider.create(SwitchingProvider<app.payment5.PaymentErrorNotifier>(this, 1403))
    var paymentInterruptionNotifierProvider: Provider<app.payment5.PaymentInterruptionNotifier> =
        DoubleCheckProvider.create(SwitchingProvider<app.payment5.PaymentInterruptionNotifier>(this, 1404))
    var paymentGatewayProvider: Provider<app.googlepay.PaymentGateway> =
        DoubleCheckProvider.create(SwitchingProvider<app.googlepay.PaymentGateway>(this, 1405))
    var paymentAuthorizationServiceProvider: Provider<app.payment5.PaymentAuthorizationService> =
        DoubleCheckProvider.create(SwitchingProvider<app.payment5.PaymentAuthorizationService>(this, 1406))
    /**
     * Id 1407. The payment methods repository (1408) is built over this client.
     */
    var paymentMethodsClientProvider: Provider<io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClient> =
        DoubleCheckProvider.create(SwitchingProvider<io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClient>(this, 1407))
    /**
     * Id 1408. The TripChangeFlow in the trip-flow session syncs payment methods through this
     * repository for each new trip request.
     */
    var paymentMethodsRepositoryProvider: Provider<app.paymentmethods2.PaymentMethodsRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.paymentmethods2.PaymentMethodsRepository>(this, 1408))
    /** The trip payment calls and the verification inquiries done or in progress (app.di2.PaymentModule's rule). */
    var paymentVerificationRepositoryProvider: Provider<trip.payment.verification2.PaymentVerificationRepository> =
        DoubleCheckProvider.create(SwitchingProvider<trip.payment.verification2.PaymentVerificationRepository>(this, 1409))

    /**
     * Busy from a start-screen navigation until the next screen is shown.
     */
    val activityIdlingResource = SwitchableIdlingResource("ActivityIdlingResource")

    /** The SMS codes the SMS Retriever delivers to the phone verification. */
    val smsCodeSource: app.sms.receiver.SmsCodeSource by lazy {
        // This is built on first access and delivers on RxJava's computation scheduler. Every
        // SmsBroadcastReceiver passed to inject() gets this one source.
        app.sms.receiver.SmsCodeSourceImpl(
            app.sms.receiver.DefaultSmsRetrieverClientProvider(applicationContext()),
            io.reactivex.rxjava3.schedulers.Schedulers.computation(),
        )
    }

    /** Whether the sign-up steps show their help (set once a step has failed). */
    val authenticationHelpFlag: auth.flow2.ActivityFlag by lazy { auth.flow2.DefaultActivityFlag() }

    /**
     * Each receiver instance gets the same lazily built source, so the codes from all receivers
     * reach one place.
     */
    override fun inject(instance: io.jallalio.neptune.feature.customer.helper.smsretriever.SmsBroadcastReceiver) {
        instance.smsRetrieverHelper = smsCodeSource
    }

    /** The cancellation feedback of the customer's last cancelled trip (MainActivity's dialog). */
    val tripCancellationReasonsRepository by lazy {
        // This must stay lazy because cancellationReasonsRepositoryProvider is declared further
        // down, so an eager initialiser here would read it before it is assigned. The wrapper is
        // built once, on first access.
        repository.TripCancellationReasonsRepository(cancellationReasonsRepositoryProvider.get())
    }

    /**
     * The debug menu's plugins, registered with the menu's graph at the app's start.
     */
    fun debugPlugins(): Set<navigation.SceneDestination> = setOf(
        app.debug.pedestrian.BraroRaDebugPlugin,
        app.debug.customerpermissions.CustomerPermissionsDebugPlugin,
        app.debug.deeplink.DeepLinkDebugPlugin,
        app.marketing.debug.MarketingDebugPlugin,
        app.debug.tripmap.TripMapDebugPlugin.PLUGIN,
        app.debug.zalronor.ZalroNorOrderDebugPlugin,
        app.debug.network.NetworkDebugPlugin,
        app.debug.customerfeatures.CustomerFeatureAllowlistDebugPlugin,
        app.debug.zalronor.ZalroNorParametersDebugPlugin,
        prebooking.debug.PrebookingDebugPlugin,
        app.referral.debug.ReferralProgramDebugPlugin,
        app.gallenia.debug.BoardingAuthenticationDebugPlugin,
        app.debug.googlepay.GooglePayDebugPlugin,
        app.debug.zalronor.ZalroNorOfferDebugPlugin,
        telvozo.TelvoZoDebugPlugin,
        app.debug.nfc.MilaVioPlugin,
        mapdebug.MapDebugPlugin,
        app.debug.zalronor.ZalroNorMiscDebugPlugin,
        app.debug.customer.CustomerEmailVerificationDebugPlugin,
        belterix.debug.BelteRixDebugPlugin,
        app.jalrevik.JalreVikPlugin.instance,
        app.servicearea3.ServiceAreaDebugPlugin,
        navigation.designdebug.DesignDebugFeature,
        app.fenneRio.FenneRioPlugin,
        app.debug.payment.PaymentTransactionsDebugPlugin,
    )

    /**
     * The debug menu's favourite plugins, kept in the user preferences.
     */
    val debugMenuFavouritesProvider: Provider<app.userprefs.StoredStringSetStore> =
        DoubleCheckProvider.create(Provider { app.userprefs.UserPreferencesStringSetStore(userPreferences(), kotlinx.coroutines.Dispatchers.IO) })

    /**
     * The user preferences (the app's common preferences file, without a namespace).
     */
    fun userPreferences(): TypedPreferences = NamespacedPreferences(applicationContext(), null)

    /**
     * This app's version, read from its package.
     */
    fun versionConfig(): VersionConfig {
        // A new VersionConfig is built on every call by querying the package manager. Callers such
        // as the auth repository, the force-update checks, the trace header and the debug features
        // check each read the installed package when they are built.
        val context = applicationContext()
        // Flags 0 asks the package manager for no extra package data, since only the name and
        // version fields are read.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode packs versionCodeMajor into its upper 32 bits, and toInt() keeps only
        // the lower 32, so versionCode 1234 with no major part stays 1234. A missing versionName
        // becomes an empty string.
        return VersionConfig(
            applicationId = context.packageName,
            versionName = packageInfo.versionName.orEmpty(),
            versionCode = packageInfo.longVersionCode.toInt(),
            installSource = null,
            systemEnvironment = systemEnvironment,
            appEnvironment = AppEnvironment.Dev,
            gitBranchName = "",
            gitCommitHash = "",
        )
    }

    /**
     * The force-update check is on; it reads and writes its state in the user preferences.
     */
    fun forceUpdateSettings() = ForceUpdateSettings(userPreferences())

    // The passenger's trip preferences (ids 1000 and up).
    var tripPreferencesRepositoryProvider: Provider<TripPreferencesRepository> =
        DoubleCheckProvider.create(SwitchingProvider<TripPreferencesRepository>(this, 1000))

    // Booking parameters of the service areas, and trip requests and orders (trip booking API).
    var serviceAreaSessionProvider: Provider<app.obmeria.ServiceAreaSession> =
        DoubleCheckProvider.create(SwitchingProvider<app.obmeria.ServiceAreaSession>(this, 1001))
    /**
     * Id 1002. requestTripUseCase, the offer reductions, the payment method sync, TripStateSync
     * and the prebooking flows all read this one booking repository.
     */
    var bookingRepositoryProvider: Provider<app.obmeria.BookingRepository> =
        DoubleCheckProvider.create(SwitchingProvider<app.obmeria.BookingRepository>(this, 1002))
    /**
     * Each of these helpers builds a new use case on every call, over the shared repositories from
     * their providers.
     */
    fun requestTripUseCase() = trip.booking.flow.RequestTripUseCase(bookingRepositoryProvider.get())
    /**
     * A new GetClosestServiceArea is built over the shared service area cache (747) on each call.
     */
    fun closestServiceAreaUseCase() = trip.booking.flow.ClosestServiceAreaUseCase(
        tripPreferencesRepositoryProvider.get(), service.area.usecase.GetClosestServiceArea(serviceAreaCacheProvider.get()),
    )
    /**
     * ZalroNorDependencies wraps the booking parameters session (1001) with a fresh
     * closest-service-area use case, and the seat parameters run on defaultDispatcher.
     */
    fun getSeatParameters() = trip.preferences.GetSeatParameters(
        tripPreferencesRepositoryProvider.get(),
        trip.booking.flow.ZalroNorDependencies(serviceAreaSessionProvider.get(), closestServiceAreaUseCase()),
        defaultDispatcher,
    )
    // Set once a prebooking request succeeded on the scheduling screen.
    var schedulingCompletedProvider: Provider<app.flag.FlagController> =
        DoubleCheckProvider.create(SwitchingProvider<app.flag.FlagController>(this, 1003))
    // Set once the passenger answered that no wheelchair-accessible vehicle serves the area.
    var noWheelchairVehicleAnnouncedProvider: Provider<flags.Flag> =
        DoubleCheckProvider.create(SwitchingProvider<flags.Flag>(this, 1212))
    /**
     * The vehicle groups check gets its own ZalroNorDependencies, built the same way as in
     * getSeatParameters but as a separate object.
     */
    fun wheelchairPreferenceAvailability() = feature.wheelchair.WheelchairPreferenceAvailability(
        tripPreferencesRepositoryProvider.get(),
        feature.wheelchair.ConfirmedDestinationVehicleGroups(
            trip.booking.flow.ZalroNorDependencies(serviceAreaSessionProvider.get(), closestServiceAreaUseCase()),
        ),
    )
    /**
     * ShouldRequestExtendedWalkingTime reads both the settings and the customer profile
     * repository, and the combiner runs on defaultDispatcher.
     */
    fun tripParamsCombiner() = trip.booking.flow.TripParamsCombiner(
        tripPreferencesRepositoryProvider.get(),
        trip.booking.flow.ShouldRequestExtendedWalkingTime(configProviderProvider.get(), customerProfileRepositoryProvider.get()),
        trip.booking.flow.AssembleSeatInfo(),
        defaultDispatcher,
    )
    // The trip-flow work of a signed-in session, which ZenteVanLifecycleManagerImpl collects while the
    // session runs. The trip flow's features add their session flows here.
    fun zenteVanSessionFlows(): List<kotlinx.coroutines.flow.Flow<Unit>> = listOf(
        app.zentevan.ForceUpdateOnOrderFlow(
            app.zentevan.OrderStateFlow(zenteVanStateRepositoryProvider.get().zenteVanState),
            app.zentevan.ForceUpdateDependencies(zenteVanStateRepositoryProvider.get(), forceUpdateManagerProvider.get()),
        ),
        // The booking parameters (vehicle groups, service-area outlines) are fetched as the
        // session starts, as the service areas are; the preferences and request screens wait on them.
        kotlinx.coroutines.flow.flow {
            // The refresh runs only when the session collects this cold flow, and the single Unit
            // marks that it returned. If refresh throws, the flow ends with that error and emits
            // nothing.
            serviceAreaSessionProvider.get().refresh()
            emit(Unit)
        },
        // The offers' price reductions (the order step's price) for each request and coupon choice.
        app.pricing.offerReductionsFlow(bookingRepositoryProvider.get(), couponChoiceRepository, tripPelbeVoServiceProvider.get()),
        // The customer's payment methods, fetched again for each new trip request (the payment half
        // of TripSyncCoordinator, which stays out); the order step's payment method waits on them.
        app.trip.payment.TripChangeFlow(
            bookingRepositoryProvider.get().getRequestTripInfo().filterNotNull(),
            app.trip.payment.SyncPaymentMethodsForTrip(bookingRepositoryProvider.get(), paymentMethodsRepositoryProvider.get(), defaultDispatcher),
        ),
        // The sheet's "expanded" flag (the offer list's and order step's operations in progress) while a
        // request, order or payment runs or the ordered trip is still awaited.
        app.zentevan.TripStateSync(
            bookingRepositoryProvider.get(),
            paymentVerificationRepositoryProvider.get(),
            zenteVanStateRepositoryProvider.get(),
            app.trip.offers.TripInfoFlowDependencies(
                zenteVanStateRepositoryProvider.get(),
                bookingRepositoryProvider.get(),
                tripInfoSourceProvider.get(),
                app.trip.offers.LastPrebookedTripWaitCondition(bookingRepositoryProvider.get(), prebookingInfoSourceProvider.get(), defaultDispatcher),
                defaultDispatcher,
            ),
            defaultDispatcher,
        ).observeTripState(),
        // The service-area state of the address being chosen (the out-of-area note).
        app.zentevan.ZenteVanCoordinator(
            zenteVanStateRepositoryProvider.get(), tripPreferencesRepositoryProvider.get(), addressInfoRepositoryProvider.get(),
            serviceAreaSessionProvider.get(), app.location.IsAddressSelectionOutOfServiceArea(), greetingSourcesProvider.get(),
            defaultDispatcher,
        ).states,
        // The customer's suggested addresses and favourites, fetched again once a trip has ended.
        app.zentevan.SuggestionsResetFlow(
            app.zentevan.TerminalStatusFlow(app.zentevan.ExecutionStatusFlow(tripInfoSourceProvider.get().publishedData)),
            app.zentevan.TripInfoSources(tripInfoSourceProvider.get(), suggestionsRepositoryProvider.get(), defaultDispatcher),
        ),
        // The booked trip is let go once the flow has left the order step (or its prebooking failed),
        // so that the next booking's order step is not taken for it.
        app.trip.offers.PrebookingFlowDependencies(
            zenteVanStateRepositoryProvider.get(), bookingRepositoryProvider.get(), prebookingInfoSourceProvider.get(), defaultDispatcher,
        ).let { prebookings ->
            kotlinx.coroutines.flow.combine(
                prebookings.zenteVanStateRepository.zenteVanState,
                prebookings.zalroNorRepository.getBookedTripId(),
                app.trip.offers.PrebookedTripIdsFlow(prebookings.prebookingInfoRepository.publishedData, prebookings),
                app.trip.offers.BookingRefreshTrigger(prebookings)::invoke,
            ).flowOn(prebookings.defaultDispatcher)
        },
    )
    // The drag handle configuration of the trip sheet's screens (one for the app).
    val getDragHandleConfigurationUpdate by lazy { draghandle.GetDragHandleConfigurationUpdate() }
    /**
     * A new CapTripPreferences is built per call, over a fresh getSeatParameters() and a fresh
     * children add-on computation.
     */
    fun capTripPreferences() = trip.preferences.CapTripPreferences(
        tripPreferencesRepositoryProvider.get(), getSeatParameters(),
        trip.preferences.CapChildrenAddOns(trip.preferences.ComputeChildrenAddOnsAvailable()), defaultDispatcher,
    )

    // The trip-flow state (ids 1100 and up).
    var zenteVanStateRepositoryProvider: Provider<ZenteVanStateRepository> =
        DoubleCheckProvider.create(SwitchingProvider<ZenteVanStateRepository>(this, 1100))
    var cancelTripUseCaseProvider: Provider<app.tripcancel2.CancelTripUseCase> =
        DoubleCheckProvider.create(SwitchingProvider<app.tripcancel2.CancelTripUseCase>(this, 1101))
    /**
     * Id 1102. It is read only through the lazy tripCancellationReasonsRepository above.
     */
    var cancellationReasonsRepositoryProvider: Provider<trip.cancellation.api.CancellationReasonsRepository> =
        DoubleCheckProvider.create(SwitchingProvider<trip.cancellation.api.CancellationReasonsRepository>(this, 1102))

    /**
     * Dispatchers the singletons run their work on.
     */
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Both dispatchers are declared after the providers that use them. Branches read them only
     * when get() runs, which has to wait until construction has finished.
     */
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Busy while remote config is fetched.
     */
    val remoteConfigIdlingResource = CountingIdlingResource("RemoteConfigRepository", false)

    /**
     * The config options whose defaults are handed to remote config; a new set on each call.
     * Parts add their flag objects here.
     */
    fun configOptionRemoteProviders(): Set<SettingsSource> =
        setOf(DesignFlags, DevToolsFlags, RemoteConfigFlags, app.triphistory.config.FeatureFlags, customer.flags.CustomerFlags,
            app.nfc.debug.MilaVioKeys, app.nfc.config.NfcConfigKeys, app.debugconfig.DebugConfigKeys, paymentconfig.PaymentFeatureFlags,
            app.settings.IconResources, verificationreminder.VerificationReminderKeys, flags.FeatureFlags,
            io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions, debugtoggles.DebugFeatureToggles,
            app.tripprice.debug.DebugSettings, app.logging.RemoteLoggingConfig, config.pusher.PusherConfig,
            app.permissions.PermissionRequestFlags, app.servicearea2.ServiceAreaFlags, app.debug.config.DebugFlags,
            app.coupon4.CouponMockConfig, app.featureflags.ConfigKeys, app.feature.config.CustomerFeatures,
            app.feedback.FeedbackFlags, app.marketing2.MarketingSettings, app.features.FeatureFlags,
            app.logging.CrashlyticsConfig, app.addresshistory.AddressHistoryConfig,
            app.customerstate.ForcedGetCustomerStateConfigKeys, app.notifications3.NotificationSettings,
            app.valtezo.ZalroNorFlags, configkeys.PrebookingConfig, greetingconfig.GreetingConfigKeys,
            payment.settings.PaymentFlags, payment.flags.PaymentFeatureFlags, payment.PaymentFeatureFlags,
            emailgreeting.EmailGreetingConfigKeys, featureFlags.PaymentFeatures, guidance.pedestrian.BraroRaFlags,
            app.guidance.config.GuidanceConfigKeys)

    /**
     * This build talks to the development backend (or its local replacement), not production.
     */
    val systemEnvironment: SystemEnvironment = SystemEnvironment.Dev

    /**
     * Parts register the interceptors for their ClientConfig headers here; a header without one
     * adds nothing.
     */
    fun headerInterceptor(header: app.network2.ClientConfig.Header): okhttp3.Interceptor? = when (header) {
        is app.network2.ClientConfig.Header.AuthHeader -> app.di6.AuthHeaderInterceptor(httpAuthInterceptorFactory).create(header)
        is app.network2.ClientConfig.Header.DebugHeader ->
            app.network3.ConditionalHeaderInterceptor(configProviderProvider.get(), header)
        // Header objects are matched by equality and the two header classes by type. The when is
        // an expression without else, so the compiler requires a branch for every header, and a
        // new header type fails to compile until it is added here.
        app.network2.ClientConfig.Header.LocaleHeader -> app.network3.LocaleInterceptor(applicationContext())
        // installationId() is read when the interceptor is built, so it creates the id on a fresh
        // install if nothing else has done so yet.
        app.network2.ClientConfig.Header.InstallationIdHeader -> app.network3.InstallationIdInterceptor(installationId())
        app.network2.ClientConfig.Header.ExperimentsHeader -> app.network3.ExperimentHeaderInterceptor(configProviderProvider.get())
        // A new VersionConfig is read from the package each time this interceptor is built.
        app.network2.ClientConfig.Header.TraceHeader -> app.network3.ClientHeadersInterceptor(versionConfig())
        // appSessionId is lazy, so every interceptor built in one process gets the same id.
        app.network2.ClientConfig.Header.AppSessionIdHeader -> app.network3.AppSessionIdInterceptor(appSessionId)
        app.network2.ClientConfig.Header.UseCacheOnErrorInterceptor -> app.network3.CacheFallbackInterceptor()
    }

    /** The auth header's interceptors read the token of the customer's Cognito session (AuthRepository). */
    val httpAuthInterceptorFactory = object : app.network3.HttpAuthInterceptor.Factory {
        // Each AuthHeader gets its own interceptor and AuthSessionRepository, but all of them wrap
        // the one AuthRepository from id 730, which is built the first time a client with an auth
        // header is created.
        override fun create(config: app.network2.ClientConfig.Header.AuthHeader) =
            app.network3.HttpAuthInterceptor(app.auth.AuthSessionRepository(authRepositoryProvider.get()), config)
    }

    /** This run's app session id, sent with the API calls; a new random UUID each process start. */
    internal val appSessionId: app.session3.AppSessionId by lazy {
        // The id is created on first access, not at construction, and then kept for the
        // component's lifetime.
        app.session3.AppSessionId(java.util.UUID.randomUUID().toString())
    }

    /**
     * Each call goes through Hilt's factory. The casts to Application in branches 1, 7, 712, 713,
     * 718 and 1202 depend on this returning the Application that NeptuneApplication passed to its
     * module, and any other Context would make them throw ClassCastException.
     */
    fun applicationContext(): Context =
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    /**
     * The trees planted by App.onCreate; a new set on each call: remote logging, and the errors
     * reported as crashes (CrashlyticsTree, over the crash reporter's stand-in under stubs/).
     */
    fun timberTrees(): Set<Timber.Tree> = setOf(
        logging.RemoteLoggingTree(
            configProviderProvider.get(),
            versionConfig(),
            app.startup.RemoteLogSenderFactory.provideRemoteLogSender(
                app.startup.RemoteLoggingModule(),
                app.startup.LoggingCacheFactory.provideLoggingCache(app.startup.RemoteLoggingModule(), applicationContext()),
                remoteLoggingCacheProvider.get(),
            ),
        ),
        logging.CrashlyticsTree(applicationContext(), systemEnvironment, configProviderProvider.get()),
    )

    /**
     * The order of assignment does not constrain construction, since each get() builds its own
     * dependencies. NeptuneApplication's injected flag keeps this to one call per App.
     */
    override fun injectApp(app: App) {
        app.configProvider = configProviderProvider.get()
        app.appLifecycleManager = appLifecycleManagerProvider.get()
        // timberTrees() builds a new set on each call, so the App keeps exactly the two trees made
        // here.
        app.grove = timberTrees()
        app.workerConfiguration = workManagerConfigurationProvider.get()
    }

    /**
     * Each call returns a new builder holding this component, so every retained component built
     * from it reads these same providers.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentImpl.Builder(this)

    /**
     * No module contributes to this set, so the fragment getContext() fix stays enabled.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = setOf()

    /**
     * Creates the singleton binding selected by [id].
     */
    class SwitchingProvider<T>(
        val singletonComponent: SingletonComponentImpl,
        val id: Int,
    ) : Provider<T> {

        // Branch results are cast to T unchecked. Because of erasure, a field whose id points at
        // the wrong branch fails only later, with ClassCastException where its consumer uses the
        // value. For example, SwitchingProvider<SettingsReader>(this, 3) would hand back a
        // RemoteConfigRepository.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // The order of branches does not matter, but each id must appear once. An id with no
            // branch throws AssertionError(id) on the first get(), not at construction.
            return when (id) {
                // The NamespacedPreferences here opens the same common file as userPreferences(),
                // but is built inline. Getting the config also builds the remote config repository
                // (id 3), and the set of config options is built fresh here.
                0 -> ConfigImpl(
                    SystemDateProvider(),
                    // The app's common preferences file, without a namespace.
                    NamespacedPreferences(singletonComponent.applicationContext(), null),
                    singletonComponent.remoteConfigRepositoryProvider.get(),
                    singletonComponent.configOptionRemoteProviders(),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The repository gets the component's remote-config counting idling resource, so
                // Espresso waits on that same object while a fetch runs.
                3 -> RemoteConfigRepository(
                    singletonComponent.remoteConfigIdlingResource,
                    singletonComponent.ioDispatcher,
                ) as T
                // The worker factory wraps the remote-logging worker factory built from id 6, so
                // creating the WorkManager configuration pulls in the auth lifecycle manager and
                // the network client factory.
                2 -> WorkManagerModule.provideWorkManagerConfiguration(
                    WorkManagerModule(),
                    singletonComponent.systemEnvironment,
                    NeptuneWorkerFactory(
                        RemoteLoggingWorkerFactory(singletonComponent.remoteLoggingDependenciesProvider.get()),
                    ),
                ) as T
                // The OkHttp client is built once here with only the pinning interceptor.
                // Per-client headers come from headerInterceptor, passed as a function reference,
                // so each header becomes an interceptor only when the factory asks for it.
                4 -> NetworkClientFactoryImpl(
                    // A pinning failure is reported to the connection lifecycle, whose retry signal
                    // sends the app to the secure-connection error screen.
                    OkHttpClient.Builder()
                        .addInterceptor(
                            app.network3.CertificatePinningInterceptor(
                                singletonComponent.configProviderProvider.get(),
                                singletonComponent.connectionLifecycleProvider.get(),
                            ),
                        )
                        .build(),
                    singletonComponent::headerInterceptor,
                    // No public-key hashes are known for the hosts, so nothing is pinned.
                    CertificatePinnerConfig(emptyList()),
                    singletonComponent.applicationContext().cacheDir,
                ) as T
                5 -> InMemoryLogCache() as T
                // The settings are cast to ConfigImpl, which holds while id 0 builds ConfigImpl.
                // ForceUpdateController is built here rather than through a provider, so it is not
                // shared. It runs on Dispatchers.Main and drives the activity idling resource.
                1 -> AppLifecycleManagerImpl(
                    singletonComponent.applicationContext(),
                    singletonComponent.configProviderProvider.get() as ConfigImpl,
                    singletonComponent.connectionLifecycleProvider.get(),
                    singletonComponent.notificationControllerProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.marketingFacadeProvider.get(),
                    ConfigWatcher(singletonComponent.configProviderProvider.get()),
                    ConfigReader(singletonComponent.configProviderProvider.get()),
                    ErrorReporter(),
                    singletonComponent.emailVerificationHandlerProvider.get(),
                    singletonComponent.zipCodeUpdaterProvider.get(),
                    singletonComponent.forceUpdateManagerProvider.get(),
                    ForceUpdateController(
                        singletonComponent.applicationContext() as Application,
                        singletonComponent.forceUpdateManagerProvider.get(),
                        singletonComponent.sceneNavigatorProvider.get(),
                        Dispatchers.Main,
                        singletonComponent.activityIdlingResource,
                    ),
                    singletonComponent.sessionStartManagerProvider.get(),
                    singletonComponent.activityCallbacksRegistrarProvider.get(),
                    singletonComponent.sceneNavigatorProvider.get(),
                    // The debug menu's plugins.
                    singletonComponent.debugPlugins(),
                ) as T
                6 -> {
                    // One network client factory yields both the primary and the secondary
                    // remote-logging clients, each through its own module call.
                    val clientFactory = singletonComponent.networkClientFactoryProvider.get()
                    RemoteLoggingDependencies(
                        singletonComponent.authSessionProvider.get(),
                        singletonComponent.remoteLoggingCacheProvider.get(),
                        app.startup.SecondaryClientFactory.provideClient(app.startup.RemoteLoggingModule(), clientFactory),
                        app.startup.PrimaryClientFactory.provideClient(app.startup.RemoteLoggingModule(), clientFactory),
                    ) as T
                }
                // These values are read once and reused, because each of them goes to several of
                // the objects built below. Reading them into locals keeps the objects on the same
                // instances.
                7 -> {
                    val context = singletonComponent.applicationContext()
                    val profiles = singletonComponent.customerProfileRepositoryProvider.get()
                    val analytics = singletonComponent.analyticsProvider.get()
                    val marketing = singletonComponent.marketingFacadeProvider.get()
                    val notifications = singletonComponent.notificationControllerProvider.get()
                    val tokens = singletonComponent.firebaseTokenProvider.get()
                    val featurePermissions = singletonComponent.featurePermissionsProvider.get()
                    val serviceAreas = singletonComponent.serviceAreaCacheProvider.get()
                    // userPreferences() makes a new NamespacedPreferences on each call. Holding it
                    // in a local lets the auth manager and its SettingsHolder use the same object.
                    val userPreferences = singletonComponent.userPreferences()
                    // The auth repository fills two constructor slots from the same provider.
                    // ZenteVanLifecycleManagerImpl is built here, so zenteVanSessionFlows() is
                    // called once when this branch runs, and that list is what the manager keeps.
                    // The permission tracker builds its own DefaultPermissionStore rather than
                    // reading id 803.
                    io.jallalio.neptune.lifecycle.AuthLifecycleManagerImpl(
                        context as Application,
                        singletonComponent.authRepositoryProvider.get(),
                        userPreferences,
                        singletonComponent.authRepositoryProvider.get(),
                        tokens,
                        serviceAreas,
                        profiles,
                        singletonComponent.customerConsentRepositoryProvider.get(),
                        singletonComponent.popupControllerProvider.get(),
                        app.iot.connection.CacheRegistryImpl(),
                        flags.FlagImpl(),
                        app.init.DebugFeaturesController(
                            singletonComponent.configProviderProvider.get() as ConfigImpl,
                            app.init.ShouldShowDebugFeaturesUseCase(
                                singletonComponent.versionConfig(),
                                customer.profile.CustomerProfileHolder(profiles),
                                featurePermissions,
                            ),
                            analytics,
                            singletonComponent.defaultDispatcher,
                        ),
                        app.invoice2.InvoiceStorage(
                            app.invoice2.InvoicesFolderProvider(context, singletonComponent.ioDispatcher),
                            singletonComponent.ioDispatcher,
                        ),
                        app.init.FirebaseTokenHandler(tokens, marketing, notifications),
                        customer.profile.PrefillSaver(
                            app.customer.CustomerPrefillStore(
                                customer.DefaultCustomerPrefillStore(
                                    EternalPreferences(context),
                                    AddressMapper(ObjectMapper().registerModule(KotlinModule.Builder().build())),
                                ),
                            ),
                            profiles,
                        ),
                        notifications,
                        analytics,
                        marketing,
                        featurePermissions,
                        singletonComponent.pusherConfigActionsProvider.get(),
                        zentevan.ZenteVanLifecycleManagerImpl(
                            singletonComponent.zenteVanStateRepositoryProvider.get(),
                            singletonComponent.zenteVanSessionFlows(),
                            singletonComponent.defaultDispatcher,
                        ),
                        singletonComponent.quavoMexNotificationControllerProvider.get(),
                        singletonComponent.zipCodeUpdaterProvider.get(),
                        app.location2.ServiceAreaSyncImpl(
                            singletonComponent.locationViewModelProvider.get(),
                            service.area.usecase.GetClosestServiceArea(serviceAreas),
                            marketing,
                            singletonComponent.defaultDispatcher,
                        ),
                        app.location2.PermissionTrackerImpl(
                            analytics,
                            app.permissions2.LocationPermissionStatusProvider(
                                app.permission.store.DefaultPermissionStore(context),
                            ),
                        ),
                        app.settings.SettingsHolder(userPreferences),
                        singletonComponent.sceneNavigatorProvider.get(),
                        singletonComponent.defaultDispatcher,
                    ) as T
                }
                747 -> app.servicearea.cache.ServiceAreaCacheImpl(
                    SystemDateProvider(),
                    singletonComponent.configProviderProvider.get(),
                    // The service-area API, or the bundled areas with the debug menu's mock data on.
                    app.injection.modules.ServiceAreaModule.provideServiceAreaClient(
                        app.servicearea.injection.ServiceAreaDataModule(),
                        singletonComponent.applicationContext(),
                        singletonComponent.configProviderProvider.get(),
                        singletonComponent.networkClientFactoryProvider.get(),
                    ),
                    app.servicearea.ContextServiceAreaResultProvider(singletonComponent.applicationContext()),
                ) as T
                // The optional email verification controller reads the session data store (709)
                // and the login flow service (741), and takes the popup controller (600).
                716 -> app.auth.verification.OptionalEmailVerificationController(
                    singletonComponent.emailVerificationDataStoreProvider.get(),
                    singletonComponent.loginFlowServiceProvider.get(),
                    singletonComponent.popupControllerProvider.get(),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The zip code updater combines the location view model, the customer profile and
                // consent repositories, and the composite geocoder (744).
                717 -> app.location2.ZipCodeUpdaterImpl(
                    singletonComponent.locationViewModelProvider.get(),
                    singletonComponent.customerProfileRepositoryProvider.get(),
                    singletonComponent.customerConsentRepositoryProvider.get(),
                    singletonComponent.geocoderProvider.get(),
                ) as T
                // Two clients come from one factory: the customer API and the verification API,
                // both handed to CustomerServiceImpl.
                740 -> {
                    val clientFactory = singletonComponent.networkClientFactoryProvider.get()
                    app.customer2.CustomerServiceImpl(
                        clientFactory.createClient(app.customer2.CustomerApi.clientConfig),
                        clientFactory.createClient(app.customer2.VerificationApi.api),
                    ) as T
                }
                // The permissions manager combines the settings, the remote permissions API,
                // FeatureStorage on the context, the user preferences, a SystemClockProvider and
                // defaultDispatcher.
                745 -> app.features2.FeaturePermissionsManager(
                    singletonComponent.configProviderProvider.get(),
                    customer.permissions.PermissionsRepositoryImpl(
                        singletonComponent.networkClientFactoryProvider.get().createClient(customer.permissions.PermissionsApi.config),
                    ),
                    app.storage.FeatureStorage(singletonComponent.applicationContext()),
                    singletonComponent.userPreferences(),
                    util.time.SystemClockProvider(),
                    singletonComponent.defaultDispatcher,
                ) as T
                746 -> app.firebase.token.FirebaseTokenManager(firebase.MessagingHolder(), firebase.InstallationsHolder()) as T
                // LoginFlowService is satisfied by app.customer.AuthFlow over the customer client,
                // which is a different class from the AuthFlow built for id 707.
                741 -> app.customer.AuthFlow(singletonComponent.customerClientProvider.get()) as T
                // With FAIL_ON_UNKNOWN_PROPERTIES off, a stored profile carrying a field the class
                // does not declare still deserialises instead of throwing. The profile store keeps
                // its data in the user preferences.
                742 -> app.customer.CustomerProfileRepositoryImpl(
                    customer.DefaultCustomerProfileStore(
                        singletonComponent.userPreferences(),
                        // The profile's Instant (the disability status' validity) needs Java time; the
                        // stability that Parcelable's getter adds to what is written is not read back.
                        AddressMapper(
                            ObjectMapper().registerModule(KotlinModule.Builder().build())
                                .registerModule(com.fasterxml.jackson.datatype.jsr310.JavaTimeModule())
                                .disable(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES),
                        ),
                    ),
                    singletonComponent.customerClientProvider.get(),
                ) as T
                // The consent repository reads the settings, the customer client (740) and a
                // SystemDateProvider for the current date.
                743 -> app.customer.CustomerConsentRepositoryImpl(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.customerClientProvider.get(),
                    SystemDateProvider(),
                ) as T
                // The network client factory and Locale.getDefault() are read once here. The same
                // locale goes to the Android geocoder and to the places repository, so a later
                // change of the default locale does not reach this geocoder.
                744 -> {
                    val clientFactory = singletonComponent.networkClientFactoryProvider.get()
                    val locale = java.util.Locale.getDefault()
                    // CompositeGeocoder gets three sources: the platform reverse geocoder on
                    // ioDispatcher, a geocode client from ClientFactoryModule, and the remote
                    // places repository.
                    app.geocoding.CompositeGeocoder(
                        geocoding.AndroidReverseGeocoder(
                            android.location.Geocoder(singletonComponent.applicationContext(), locale),
                            false,
                            singletonComponent.ioDispatcher,
                        ),
                        app.hilt.fragment.ClientFactoryModule.create(
                            geocode.module.ModuleHost(),
                            singletonComponent.configProviderProvider.get(),
                            clientFactory,
                            singletonComponent.ioDispatcher,
                        ),
                        address.search.places.RemotePlacesRepository(
                            clientFactory.createClient(address.search.places.PlacesApi.client),
                            locale,
                        ),
                    ) as T
                }
                // The branches from 700 to 902 here build their objects with no other provider,
                // and 803 needs only the context.
                700 -> TripDataHolderImpl() as T
                701 -> SceneNavigatorImpl(MainThreadEnforcer) as T
                800 -> greetingdata.GreetingRepository() as T
                801 -> app.addressinfo.AddressInfoRepository() as T
                802 -> customtabs.CustomTabsConnection() as T
                // Branches 7 and 749 build further DefaultPermissionStore objects instead of
                // reading this provider, so those instances are separate from this one.
                803 -> app.permission.store.DefaultPermissionStore(singletonComponent.applicationContext()) as T
                900 -> app.state2.StatusHolderImpl() as T
                901 -> app.state2.ScreenStateHolderImpl() as T
                902 -> app.state2.ConfigHolderImpl() as T
                // also { refresh() } runs the availability check once, against the
                // GoogleApiAvailability singleton, before the holder receives the checker.
                903 -> play.services.PlayServicesAvailabilityHolder(
                    app.playservices.PlayServicesAvailabilityChecker(
                        singletonComponent.applicationContext(),
                        com.google.android.gms.common.GoogleApiAvailability.getInstance(),
                    ).also { it.refresh() },
                ) as T
                // The customer's booked addresses and favourites (trip-suggestions API), kept in the user preferences.
                904 -> trip.suggestions.repository.SuggestionsRepositoryImpl(
                    singletonComponent.configProviderProvider.get(),
                    suggestions.bookedaddress.BookedAddressStorage(
                        singletonComponent.userPreferences(),
                        ObjectMapper().registerModule(KotlinModule.Builder().build()),
                        singletonComponent.ioDispatcher,
                    ),
                    zenrovio.api.ZenroVioRepository(
                        singletonComponent.networkClientFactoryProvider.get().createClient(zenrovio.api.ZenroVioApi.apiService),
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The greeting repository, the trip-flow state, the settings and the user
                // preferences are read once and shared by the eligibility, the dependencies and
                // the verify-email policy.
                905 -> {
                    val greetingRepository = singletonComponent.greetingRepositoryProvider.get()
                    val zenteVanStateRepository = singletonComponent.zenteVanStateRepositoryProvider.get()
                    val settings = singletonComponent.configProviderProvider.get()
                    val userPreferences = singletonComponent.userPreferences()
                    // The two GreetingVisibilityStore objects differ. The eligibility's flow is
                    // the negation of isAirportShown, so false yields true and true yields false,
                    // while the dependencies' flow is a constant true.
                    app.greeting.GreetingSources(
                        greetingRepository,
                        zenteVanStateRepository,
                        // The airport greeting may be shown until it has been shown in this app session.
                        app.greeting.GreetingEligibility(
                            greetingRepository, singletonComponent.locationViewModelProvider.get(), settings,
                            userPreferences, SystemDateProvider(),
                            app.greeting.GreetingVisibilityStore(greetingRepository.isAirportShown.map { !it }),
                        ),
                        app.greeting.GreetingDependencies(
                            greetingRepository, singletonComponent.locationViewModelProvider.get(),
                            app.greeting.GreetingVisibilityStore(kotlinx.coroutines.flow.flowOf(true)),
                        ),
                        app.greeting.VerifyEmailGreetingPolicy(
                            settings,
                            singletonComponent.customerProfileRepositoryProvider.get(),
                            singletonComponent.customerConsentRepositoryProvider.get(),
                            greetingRepository,
                            zenteVanStateRepository,
                            object : app.settings.SettingsProvider {
                                // This anonymous SettingsProvider exposes the same preferences
                                // instance read above, rather than calling userPreferences()
                                // again.
                                override val userPreferences = userPreferences
                            },
                            singletonComponent.tripPreferencesRepositoryProvider.get(),
                            singletonComponent.emailVerificationDataStoreProvider.get(),
                        ),
                    ) as T
                }
                1000 -> TripPreferencesRepositoryImpl() as T
                // The booking parameters repository gets a SystemClockProvider, the settings, the
                // remote parameters API client and ioDispatcher. The trip-flow session triggers
                // its refresh in zenteVanSessionFlows().
                1001 -> app.obmeria.BookingParametersRepository(
                    util.time.SystemClockProvider(),
                    singletonComponent.configProviderProvider.get(),
                    trip.bookingparameters.RemoteBookingParametersRepository(
                        singletonComponent.networkClientFactoryProvider.get().createClient(trip.bookingparameters.ZalroNorParametersApiClient.service),
                    ),
                    singletonComponent.ioDispatcher,
                ) as T
                // mockDataEnabled is read once, while this branch runs. With it on, the repository
                // gets ZalroNorServiceImpl; otherwise it gets ZalroNorClient over the REST API.
                // Switching the flag later does not change a repository that is already built.
                1002 -> app.obmeria.BookingRepositoryImpl(
                    singletonComponent.configProviderProvider.get(),
                    // The debug menu's mock-data switch picks the sample-data service (app.di6.ServiceModule's rule).
                    if (singletonComponent.configProviderProvider.get().readValue(app.debug.config.DebugFlags.mockDataEnabled)) {
                        app.eltafen.ZalroNorServiceImpl(singletonComponent.configProviderProvider.get())
                    } else app.eltafen.ZalroNorClient(
                        singletonComponent.configProviderProvider.get(),
                        singletonComponent.networkClientFactoryProvider.get().createClient(app.eltafen.ZalroNorApi.client),
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                // Ids 1003 and 1212 each build their own flag object, so setting one leaves the
                // other unchanged.
                1003 -> app.flag.FlagControllerImpl() as T
                1212 -> flags.FlagImpl() as T
                // The idling resource is named with the fully qualified class name of the
                // ZenteVanStateRepository interface.
                1100 -> ZenteVanStateRepositoryImpl(
                    SwitchableIdlingResource(ZenteVanStateRepository::class.java.name),
                ) as T
                1101 -> app.tripcancel2.CancelTripUseCaseImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(app.tripcancel2.CancelTripApi.apiBuilder),
                ) as T
                1102 -> trip.cancellation.api.CancellationReasonsRepositoryImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(trip.cancellation.api.CancellationReasonsApi.apiClient),
                ) as T
                // The discovery client gets its own ObjectMapper with the Kotlin module, next to
                // the trip config API client.
                704 -> ServiceDiscoveryClientImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(TripConfigApi.configService),
                    ObjectMapper().registerModule(KotlinModule.Builder().build()),
                ) as T
                // AppSession is the SessionStartManager. It sits on force update, service config,
                // remote config and the auth flow, so getting it builds each of them.
                708 -> AppSession(
                    singletonComponent.forceUpdateManagerProvider.get(),
                    singletonComponent.serviceConfigRepositoryProvider.get(),
                    singletonComponent.remoteConfigRepositoryProvider.get(),
                    singletonComponent.authFlowProvider.get(),
                    singletonComponent.defaultDispatcher,
                ) as T
                709 -> SessionDataStoreImpl() as T
                // The probe checks the public DNS resolver's port (NetworkConnectivityConfig's default).
                714 -> ConnectionLifecycleImpl(singletonComponent.applicationContext(), NetworkConnectivityConfig()) as T
                // The updates client and the location storage are private to this view model. The
                // storage's three JSON settings match branch 742's mapper.
                719 -> LocationViewModelImpl(
                    LocationUpdatesClient(singletonComponent.applicationContext(), LocationClientConfig()),
                    // Configured as the profile store's mapper: Parcelable's stability getter adds a field that is not read back.
                    LocationStorageImpl(
                        singletonComponent.applicationContext(),
                        ObjectMapper().registerModule(KotlinModule.Builder().build())
                            .registerModule(com.fasterxml.jackson.datatype.jsr310.JavaTimeModule())
                            .disable(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES),
                        singletonComponent.ioDispatcher,
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                600 -> app.popup2.PopupControllerImpl() as T
                710 -> ObveTecStoreImpl() as T
                711 -> DeepLinkStoreImpl() as T
                // AnalyticsHub is given the context, the user preferences and a list of two
                // trackers, Firebase first and then Adjust. The Adjust tracker needs the context
                // as an Application.
                712 -> AnalyticsHub(
                    singletonComponent.applicationContext(),
                    singletonComponent.userPreferences(),
                    listOf(
                        app.analytics2.FirebaseTracker(singletonComponent.applicationContext()),
                        AdjustTracker(
                            singletonComponent.applicationContext() as android.app.Application,
                            AdjustTokens(),
                        ),
                    ),
                ) as T
                // Throws while the auth lifecycle (7) does. The WAF token comes from the WAF SDK
                // stand-in, whose token server is the service config's wafIntegrationUrl.
                707 -> {
                    // The context, the auth session (7) and the auth repository (730) are read
                    // once. The repository goes to the presenter and to the state calculator, and
                    // the session goes to the state calculator and to the profile loader.
                    val context = singletonComponent.applicationContext()
                    val authSession = singletonComponent.authSessionProvider.get()
                    val authRepository = singletonComponent.authRepositoryProvider.get()
                    app.auth.flow.AuthFlowPresenter(
                        authRepository,
                        auth.flow.AuthStateCalculator(authRepository, singletonComponent.loginFlowServiceProvider.get(), authSession),
                        auth.flow.ProfileStateLoader(
                            authSession,
                            singletonComponent.customerProfileRepositoryProvider.get(),
                            EternalPreferences(context),
                        ),
                        auth.flow2.WafTokenAcquirerImpl(singletonComponent.configProviderProvider.get(), waf.TokenFetcher.Factory(context)),
                        singletonComponent.defaultDispatcher,
                    ) as T
                }
                // The marketing SDK (stand-in under stubs/zenvoto) behind the app's facade; PushHandler
                // sets it up only while the zenvotoEnabled setting is on.
                713 -> app.marketing.ZenvotoMarketingFacade(
                    app.analytics.events.PushHandler(
                        singletonComponent.applicationContext() as Application,
                        singletonComponent.configProviderProvider.get(),
                        app.analytics.events.ZenvotoHelperConfig(),
                    ),
                ) as T
                // Its channel is the sticky trip channel (app.seltavex.SeltaVexChannels) and its click
                // actions the sticky trip notification's events, so a remote message with one of those
                // actions is shown in the foreground too.
                715 -> app.notifications2.NotificationControllerImpl(
                    singletonComponent.applicationContext(),
                    singletonComponent.configProviderProvider.get(),
                    pushtoken.FirebasePushTokenSource(
                        pushNotifications.NotificationTokenRepository(
                            singletonComponent.networkClientFactoryProvider.get().createClient(pushNotifications.NotificationApi.api),
                        ),
                        singletonComponent.firebaseTokenProvider.get(),
                    ),
                    setOf(app.seltavex.SeltaVexChannels().stickyNotificationChannel),
                    singletonComponent.quavoMexNotificationEvents().run {
                        // The set holds four events: the plain tap, tipping during the ride,
                        // tipping after drop-off and feedback. The deletion event is not among
                        // them; it reaches QuavoMexNotificationIntentHandler through the receiver
                        // that branch 749 registers.
                        setOf(notificationEvent, driverTippingDuringRideActionEvent, driverTippingAfterDropOffActionEvent, telvoZoActionEvent)
                    },
                ) as T
                // The callbacks share the scene navigator and the session start manager with the
                // app lifecycle manager (id 1).
                718 -> SessionActivityCallbacks(
                    singletonComponent.applicationContext() as Application,
                    singletonComponent.sceneNavigatorProvider.get(),
                    singletonComponent.sessionStartManagerProvider.get(),
                ) as T
                705 -> ServiceConfigRepository(singletonComponent.serviceDiscoveryClientProvider.get()) as T
                706 -> {
                    // One settings object, backed by the user preferences, and one clock are
                    // shared by both use cases. settings::blockingTimestamp is passed as a
                    // function, so the required check reads the timestamp each time, and the clock
                    // returns a new Date, the current time, on every call.
                    val settings = singletonComponent.forceUpdateSettings()
                    val clock = ForceUpdateClock { Date() }
                    // The force-update repository reads through the same service discovery client
                    // (704) as the service config repository.
                    ForceUpdateCoordinator(
                        ForceUpdateRepository(singletonComponent.serviceDiscoveryClientProvider.get()),
                        IsForceUpdateRequired(true, settings, singletonComponent.versionConfig(), settings::blockingTimestamp, clock),
                        GetDurationUntilForceUpdate(true, settings, singletonComponent.versionConfig(), clock),
                        singletonComponent.defaultDispatcher,
                    ) as T
                }
                // The context, the RxAmplify auth category, the installation id and the version
                // config are read once. They go to the sign-in flow, the password reset flow and
                // the flow context, so all three see the same id and version.
                730 -> {
                    val context = singletonComponent.applicationContext()
                    val auth = RxAmplify.Auth
                    val installationId = singletonComponent.installationId()
                    val versionConfig = singletonComponent.versionConfig()
                    // The stored verification type is written with its subtype name as "type".
                    val objectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
                    // registerSubtypes makes these three VerificationType classes known to this
                    // mapper for polymorphic reads by name.
                    objectMapper.registerSubtypes(
                        VerificationType.ConfirmSignUp::class.java,
                        VerificationType.TestUser::class.java,
                        VerificationType.ResetPassword::class.java,
                    )
                    // One storage instance over the eternal preferences goes to both the sign-in
                    // flow and the repository, so both read and write the same stored state.
                    val storage = AuthenticationStoreImpl(
                        EternalPreferences(context),
                        AddressMapper(objectMapper),
                    )
                    // Two separate PasswordGenerator instances go to the sign-in flow and to the
                    // repository. PhoneConfigHolder combines the settings, the country list read
                    // from the context and libphonenumber's shared PhoneNumberUtil.
                    AuthRepository(
                        context,
                        AWSCognitoAuthPlugin(),
                        auth,
                        SignInFlow(installationId, auth, context, PasswordGenerator(), storage, versionConfig),
                        PasswordResetFlow(context, auth, installationId, versionConfig),
                        AuthFlowContext(
                            installationId,
                            auth,
                            CoordinateLookup(),
                            PhoneConfigHolder(
                                singletonComponent.configProviderProvider.get(),
                                CountryRepositoryImpl(context),
                                PhoneNumberUtil.getInstance(),
                            ),
                            context,
                            versionConfig,
                        ),
                        storage,
                        PasswordGenerator(),
                    ) as T
                }
                1200 -> directions.DirectionsRepositoryImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(directions.DirectionsApi.client),
                ) as T
                // The state-level DirectionsRepository wraps the REST repository of id 1200 and
                // runs on defaultDispatcher. The pedestrian guidance manager reads this layer.
                1203 -> app.directions.state.DirectionsRepository(
                    singletonComponent.directionsRepositoryProvider.get(),
                    singletonComponent.defaultDispatcher,
                ) as T
                1204 -> app.tripmap.TripMapStateRepository() as T
                1201 -> app.boarding.BoardingAuthenticator(
                    singletonComponent.networkClientFactoryProvider.get().createClient(app.boarding.BoardingAuthenticationApi.client),
                ) as T
                // The MilaVioHelper built from the settings is shared by the NFC reader controller
                // and by the LorsaNor controller itself.
                1202 -> {
                    val debugSettings = lorsanor.MilaVioHelper(singletonComponent.configProviderProvider.get())
                    lorsanor.LorsaNorControllerImpl(
                        app.nfc.NfcReaderController(debugSettings, singletonComponent.applicationContext() as android.app.Application),
                        app.nfc2.NfcSessionImpl(),
                        debugSettings,
                    ) as T
                }
                1300 -> trip.feedback.client.TelvoZoRepositoryImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(trip.feedback.client.TelvoZoApi.client),
                ) as T
                1301 -> app.cylalio.CylaLioRepositoryImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(app.cylalio.CylaLioApi.client),
                ) as T
                // There are two layers: the default tipping repository over the REST client,
                // wrapped by TippingRepositoryImpl.
                1302 -> app.tipping7.TippingRepositoryImpl(
                    app.tipping.DefaultTippingRepository(
                        singletonComponent.networkClientFactoryProvider.get().createClient(app.tipping.TippingApi.tippingClient),
                    ),
                ) as T
                // The trip history repository takes the settings as well as its REST client.
                1303 -> app.triphistory.TripHistoryRepositoryImpl(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.networkClientFactoryProvider.get().createClient(app.triphistory.TripHistoryApi.clientFactory),
                ) as T
                1304 -> calvevio.api.ApiCalveVioRepository(
                    singletonComponent.networkClientFactoryProvider.get().createClient(calvevio.api.CalveVioApi.holder),
                ) as T
                // The string caches of trip events, feedback completed on this client, boarding, stop votes and trip alerts, per user.
                1305 -> app.locale.CacheStoreImpl(
                    app.preferences.EternalPreferences(singletonComponent.applicationContext()),
                    singletonComponent.userPreferences(),
                    listOf(
                        tripinfo.TripEvents.tripsCompletedOnClient,
                        tripinfo.TripEvents.tripsCanceledByBackend,
                        app.feedbackrepository.FeedbackCompletedOnClientRepositoryImpl.topic,
                        app.boarding.announcement.announcedTripsKey,
                        cache.CacheKey.AUTHENTICATED_TRIP_ID,
                        stopvotingcache.QuaveLorKeys.positiveTripIds,
                        stopvotingcache.QuaveLorKeys.negativeTripIds,
                        strings.TripAlertStringKeys.vehicleAnnounce,
                        strings.TripAlertStringKeys.prebookingAnnounce,
                        strings.TripAlertStringKeys.deliveryTimeRangeAnnounce,
                    ).map { app.animation.property.StringCacheConfig(app.animation.property.CacheScope.User, it, 20) }.toSet(),
                ) as T
                // The inner billing repository gets the REST client and
                // DelayingBillingCallDecorator over the settings, and the outer one adds
                // defaultDispatcher.
                1400 -> billing.BillingAddressRepositoryImpl(
                    app.billing.BillingAddressRepositoryImpl(
                        singletonComponent.networkClientFactoryProvider.get().createClient(app.billing.BillingAddressApi.builder),
                        app.billing.DelayingBillingCallDecorator(singletonComponent.configProviderProvider.get()),
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                1401 -> app.invoice.DefaultTripInvoiceNoteService(
                    singletonComponent.networkClientFactoryProvider.get().createClient(app.invoice.TripInvoiceNoteApi.client),
                ) as T
                1402 -> app.invoice.DefaultInvoiceDownloadService(
                    singletonComponent.networkClientFactoryProvider.get().createClient(app.invoice.InvoiceDownloadApi.client),
                ) as T
                // The payment error client gets a debug helper over the settings next to its REST
                // client. Branch 1404 follows the same shape for payment interruptions.
                1403 -> app.payment5.PaymentErrorNotifierImpl(
                    io.jallalio.neptune.shared.payment.transactions.client.paymenterror.PaymentErrorClientImpl(
                        singletonComponent.networkClientFactoryProvider.get().createClient(
                            io.jallalio.neptune.shared.payment.transactions.client.paymenterror.PaymentErrorApiClient.config,
                        ),
                        io.jallalio.neptune.shared.payment.transactions.client.paymenterror.PaymentErrorClientDebugHelper(
                            singletonComponent.configProviderProvider.get(),
                        ),
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The manager gets the result of ListConfigModule.parseNonBlankStrings on the
                // settings, a Google Pay client factory, and its own new CountingIdlingResource
                // named after IdlingQualifier, without debug counting.
                1405 -> app.googlepay.GooglePayManager(
                    singletonComponent.configProviderProvider.get(),
                    app.di6.ListConfigModule().parseNonBlankStrings(singletonComponent.configProviderProvider.get()),
                    googlePay.GooglePayClientFactory(singletonComponent.applicationContext(), googlePay.GooglePayClientConfig()),
                    singletonComponent.defaultDispatcher,
                    androidx.test.espresso.idling.CountingIdlingResource(app.idling.IdlingQualifier::class.java.name, false),
                ) as T
                1406 -> app.payment5.PaymentAuthorizationAdapter(
                    io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.PaymentAuthorizationClientImpl(
                        singletonComponent.networkClientFactoryProvider.get().createClient(
                            io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.PaymentAuthorizationApiClient.config,
                        ),
                        io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.PaymentAuthorizationClientDebugHelper(
                            singletonComponent.configProviderProvider.get(),
                        ),
                    ),
                ) as T
                // The refresher and the repository both run on defaultDispatcher, and the payment
                // methods client comes from id 1407.
                1408 -> app.paymentmethods2.PaymentMethodsRepositoryImpl(
                    singletonComponent.paymentMethodsClientProvider.get(),
                    app.paymentmethods2.PaymentMethodsRefresher(singletonComponent.configProviderProvider.get(), singletonComponent.defaultDispatcher),
                    singletonComponent.defaultDispatcher,
                ) as T
                // DebugCallWrapper is built once and shared by whichever client is chosen.
                // mockDataEnabled is read once here, so the stub or the REST client stays fixed
                // for the repository's lifetime.
                1409 -> trip.payment.verification2.PaymentVerificationRepositoryImpl(
                    app.payment2.DebugCallWrapper(singletonComponent.configProviderProvider.get()).let { debugHelper ->
                        // The debug menu's mock-data switch picks the stub client (app.di6.ServiceModule's rule).
                        if (singletonComponent.configProviderProvider.get().readValue(app.debug.config.DebugFlags.mockDataEnabled)) {
                            app.payment2.StubTripPaymentClient(debugHelper)
                        } else app.payment2.TripPaymentClient(
                            singletonComponent.networkClientFactoryProvider.get().createClient(app.payment2.TripPaymentApiClient.client),
                            debugHelper,
                        )
                    },
                    singletonComponent.userPreferences(),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The debug menu's mock-data switch picks the mock client.
                1407 -> with(app.paymentmethods.PaymentMethodsModule) {
                    // createPaymentMethodsClient is an extension on ActionHandler brought into
                    // scope by with(PaymentMethodsModule). This call and the debug helper's module
                    // each get their own new ActionHandler.
                    app.action.ActionHandler().createPaymentMethodsClient(
                        singletonComponent.configProviderProvider.get(),
                        singletonComponent.networkClientFactoryProvider.get(),
                        app.tipping.host.PaymentMethodsClientDebugHelperModule.providePaymentMethodsClientDebugHelper(
                            app.action.ActionHandler(), singletonComponent.configProviderProvider.get(),
                        ),
                    )
                } as T
                1404 -> app.payment5.PaymentInterruptionNotifierImpl(
                    io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.PaymentInterruptionClientImpl(
                        singletonComponent.networkClientFactoryProvider.get().createClient(
                            io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.PaymentInterruptionApiClient.config,
                        ),
                        io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.PaymentInterruptionClientDebugHelper(
                            singletonComponent.configProviderProvider.get(),
                        ),
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The debug menu's mock-data switch picks the debug repository.
                1500 -> trip.dialogs.TripPelbeVoFactory.create(
                    app.pricing.TripPelbeVoModule(),
                    app.injection.RepositoryListModule.providePelbeVoSource(
                        debugmodule.DebugModuleHolder(),
                        singletonComponent.configProviderProvider.get(),
                        singletonComponent.networkClientFactoryProvider.get(),
                        DebugDelayHelper(singletonComponent.configProviderProvider.get()),
                    ),
                    singletonComponent.defaultDispatcher,
                ) as T
                // The transformer reads the settings, and the coupon repository (1504) is the only
                // reader of this service here.
                1501 -> CouponRemoteServiceImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(CouponApi.apiClient),
                    CouponFlowTransformerImpl(singletonComponent.configProviderProvider.get()),
                ) as T
                1502 -> LoyaltyRepositoryImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(LoyaltyApiClient.client),
                ) as T
                // The scope has a SupervisorJob on ioDispatcher, so one failing child coroutine
                // does not cancel the repository's other coroutines.
                1504 -> coupondata.CouponRepository(
                    singletonComponent.couponRemoteServiceProvider.get(),
                    kotlinx.coroutines.CoroutineScope(singletonComponent.ioDispatcher + kotlinx.coroutines.SupervisorJob()),
                ) as T
                // The retrying implementation reads the settings and is handed to
                // ZenvoMexRepositoryImpl next to the REST client.
                1503 -> ZenvoMexRepositoryImpl(
                    singletonComponent.networkClientFactoryProvider.get().createClient(ZenvoMexApi.API),
                    RetryingZenvoMexRepositoryImpl(singletonComponent.configProviderProvider.get()),
                ) as T
                // There is one MQTT client instance, which the connection manager (501) and every
                // pusher source read from this provider.
                500 -> app.iot2.IotMqttClientImpl() as T
                // The connection manager combines a SystemDateProvider, the settings, the MQTT
                // client (500) and the auth repository (730).
                501 -> app.iot.connection.ConnectionManagerImpl(
                    SystemDateProvider(),
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.mqttClientProvider.get(),
                    singletonComponent.authRepositoryProvider.get(),
                ) as T
                502 -> app.iot.connection.ConnectionConfigHolderImpl() as T
                // The message class's ADAPTER::decode turns the stored bytes into the wire type,
                // and the trailing lambda is the mapper. Ids 504, 505 and 514 use the same
                // pattern, while the others pass decoder and mapper objects.
                507 -> singletonComponent.pusherSyncController(
                    app.pusher2.prebookingInfoTopic, "prebookingInfoStorage",
                    io.jallalio.protos.trip.prebooking.pusher.v1.PrebookingInfo.ADAPTER::decode,
                ) { it.toPrebookingInfo() } as T
                508 -> singletonComponent.pusherSyncController(
                    boarding.authentication.PusherTopics().topicDescriptor, "boardingAuthenticationInfoStorage",
                    boarding.authentication.BoardingInfoDecoder, boarding.authentication.BoardingInfoMapper,
                ) as T
                509 -> singletonComponent.pusherSyncController(
                    app.alririo.AlriRioTopic().topicDescriptor, "alriRioStorage", app.alririo.AlriRioDecoder, app.alririo.AlriRioMapper,
                ) as T
                510 -> singletonComponent.pusherSyncController(
                    trip.fees.mapping.TripFeeTopics().descriptor, "tripFeeInfoStorage",
                    trip.fees.mapping.TripFeeInfoDecoder, trip.fees.mapping.TripFeeInfoToNeptune,
                ) as T
                // VehicleLocationMapper gets a SystemDateProvider of its own, separate from the
                // one the sync controller creates.
                511 -> singletonComponent.pusherSyncController(
                    tripinfo.VehicleLocationTopics().vehicleLocationTopic, "vehicleLocationStorage",
                    tripinfo.LocationUpdateDecoder, tripinfo.VehicleLocationMapper(SystemDateProvider()),
                ) as T
                512 -> singletonComponent.pusherSyncController(
                    app.loyalty.LoyaltyPusherTopics().missionsTopic, "missionsStateStorage",
                    app.loyalty.CompletedMissionsDecoder.instance, app.loyalty.CompletedMissionsMapper.instance,
                ) as T
                513 -> singletonComponent.pusherSyncController(
                    app.contractcreation.ContractCreationTopic().topicDescriptor, "zenvoMexContractCreationStateStorage",
                    app.contractcreation.ContractCreationStateDecoder, app.contractcreation.ContractCreationStateMapper,
                ) as T
                514 -> singletonComponent.pusherSyncController(
                    app.pusher2.tripPaymentVerificationStateTopic, "tripPaymentVerificationStateStorage",
                    io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState.ADAPTER::decode,
                ) { it.toTripPaymentVerificationState() } as T
                // The debug menu's pusher test message.
                515 -> app.iot.IotClientFactory.createIotClient(
                    app.pusher.testing.TestTopicDescriptor(),
                    singletonComponent.configProviderProvider.get(),
                    SystemDateProvider(),
                    singletonComponent.mqttClientProvider.get(),
                    singletonComponent.pusherStorage(
                        "testMessageStorage", app.pusher.testing.TestMessageDecoder, app.pusher.testing.TestMessageMapper,
                    ),
                    singletonComponent.pusherIdlingResource,
                    singletonComponent.defaultDispatcher,
                ) as T
                // Id 506 sits among the pusher ids but builds the locale store, which the sticky
                // notification state flow reads.
                506 -> app.locale.LocaleStoreImpl(singletonComponent.applicationContext()) as T
                // The after-drop-off notification's delete intent (it is swiped away) reaches the
                // handler, which has the manager stop the service.
                749 -> trip.stickynotification2.QuavoMexNotificationServiceManager(
                    singletonComponent.applicationContext(),
                    trip.stickynotification.StickyNotificationVisibility(
                        singletonComponent.seltaVexStateFlow(),
                        app.permissions2.NotificationPermissionChecker(
                            app.permission.store.DefaultPermissionStore(singletonComponent.applicationContext()),
                        ),
                    ),
                ).also { manager ->
                    val events = singletonComponent.quavoMexNotificationEvents()
                    // The handler pairs the manager built just above with this events object,
                    // whose deletion action is the only one the receiver below filters for.
                    val handler = app.quavomex.notification.QuavoMexNotificationIntentHandler(manager, events)
                    // The receiver is registered on the application context as soon as this branch
                    // runs, once per manager build. RECEIVER_NOT_EXPORTED keeps broadcasts from
                    // other apps out, so only intents sent from this app arrive.
                    singletonComponent.applicationContext().registerReceiver(
                        object : android.content.BroadcastReceiver() {
                            // The receiver is registered without a Handler, so this runs on the
                            // main thread and passes each matching intent straight to the handler.
                            override fun onReceive(context: Context, intent: android.content.Intent) = handler.handle(intent)
                        },
                        android.content.IntentFilter(events.notificationDeletionEvent.action),
                        Context.RECEIVER_NOT_EXPORTED,
                    )
                } as T
                // TripInfoConverter reads the settings while it maps trip info messages.
                503 -> singletonComponent.pusherSyncController(
                    tripinfo.TripInfoTopics().tripInfoTopic, "tripInfoStorage",
                    tripinfo.TripInfoDecoder, tripinfo.TripInfoConverter(singletonComponent.configProviderProvider.get()),
                ) as T
                504 -> singletonComponent.pusherSyncController(
                    app.pusher2.feedbackStateTopic, "feedbackStateStorage",
                    io.jallalio.protos.customer.telvozo.pusher.v1.FeedbackState.ADAPTER::decode,
                ) { it.toFeedbackState() } as T
                505 -> singletonComponent.pusherSyncController(
                    app.pusher2.tippingInfoTopic, "tippingInfoStorage",
                    io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo.ADAPTER::decode,
                ) { it.toTippingInfo() } as T
                // The settings, the config holder, the connection manager, the list of sources and
                // the metrics listener are each read once. The list and the metrics listener go to
                // several consumers below, so they all work on the same objects.
                748 -> {
                    val settings = singletonComponent.configProviderProvider.get()
                    val configHolder = singletonComponent.connectionConfigHolderProvider.get()
                    val connectionManager = singletonComponent.connectionManagerProvider.get()
                    // pusherSyncSources() gets all twelve topic sources, building any that have
                    // not been built yet, so this branch brings up every pusher topic.
                    val sources = singletonComponent.pusherSyncSources()
                    val metrics = pusher.republish.FallbackMetricsListener()
                    // The manager and IdentityConfigSync get the same config holder.
                    // StoredMessagesCoordinator gets the manager's connection manager too, plus a
                    // timeout flow over the settings.
                    pusher.config.PusherConfigManager(
                        configHolder,
                        connectionManager,
                        singletonComponent.connectionLifecycleProvider.get(),
                        app.iot.sync.IdentityConfigSync(
                            singletonComponent.serviceConfigRepositoryProvider.get(),
                            app.identity.mapping.DefaultIdentityService(
                                singletonComponent.networkClientFactoryProvider.get()
                                    .createClient(app.identity.mapping.IdentityMappingApi.identityMappingClient),
                            ),
                            configHolder,
                            singletonComponent.defaultDispatcher,
                        ),
                        app.iot.sync.ConnectivityRepositoryHolder(connectionManager),
                        app.init.PusherRepositoryHolder(sources),
                        app.init.PusherRepositories(sources),
                        app.init.ResetPusherRepositories(sources),
                        storedmessages.StoredMessagesCoordinator(
                            settings,
                            app.config.timeout.ConfigTimeoutFlowSource(settings),
                            connectionManager,
                            storedmessages.GetStoredMessagesUseCase(
                                sources,
                                app.pusher2.StoredMessagesApiImpl(
                                    pusher.storedmessages.StoredMessagesRepository(
                                        singletonComponent.networkClientFactoryProvider.get()
                                            .createClient(pusher.storedmessages.StoredMessagesApi.clientBuilder),
                                        metrics,
                                    ),
                                ),
                            ),
                            storedmessages.ProcessStoredMessages(sources, metrics),
                            metrics,
                        ),
                    ) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
