/*
 * Builds every view model that Hilt's view model factory can ask this component for. The factory
 * fills a Builder with the saved state handle and view model lifecycle, then calls build(). It
 * reads getHiltViewModelMap() and calls get() on the Provider stored under the requested class.
 * Each Provider builds its view model on the spot from singletonComponent's providers and fields,
 * either inline or through a helper function further down, so every collaborator created with a
 * constructor call is new per request. Locals inside the builders hold one instance when several
 * collaborators must receive the same object. viewModelKeys in the companion names the classes
 * served here.
 */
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
import io.jallalio.neptune.shared.map.scene.MapViewModel
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel
import io.jallalio.neptune.core.location.scene.LocationAcquisitionViewModel
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea.AddressInfoOutOfServiceAreaViewModel
import service.area.usecase.GetClosestServiceArea
import trip.suggestions.SuggestionsSource
import app.mapitems.MapItemStore
import app.mapitems.TypedMapItemStore
import app.state2.ItemStoreImpl
import app.feedbackrepository.FeedbackCompletedOnClientRepositoryImpl
import app.invoice2.InvoiceFileProvider
import app.invoice2.InvoiceSaver
import app.invoice2.InvoicesFolderProvider
import app.telvozo.CompletedOnClientFeedbackSource
import app.telvozo.RandomProvider
import app.telvozo.SubmitFeedbackUseCase
import io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost.TripTippingHostViewModel
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel
import kotlin.random.Random
import usecase.StoreFeedbackCompletedOnClientUseCase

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

    /**
     * Answers Hilt's factory with class-to-provider pairs. The map is rebuilt on every call, but
     * building it constructs no view model, because each value is a Provider lambda that runs only
     * on get(). Two get() calls on one Provider produce two unrelated instances. mapOf keeps only
     * the last pair for a repeated key, so listing a class twice silently drops the earlier
     * provider. Hilt's factory sends a class here only when it is among the keys, so a new entry
     * also needs its class in viewModelKeys.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        mapOf(
            SplashViewModel::class.java to Provider { splashViewModel() },
            // The debug menu.
            io.jallalio.neptune.shared.pedestrian.guidance.debug.ui.BraroRaDebugViewModel::class.java to Provider {
                // The config provider's value is cast with as to app.state.SlotStore. If that
                // provider ever returned another type, the cast would throw ClassCastException
                // when this view model is requested, not when the map is built. The same cast
                // recurs in most debug entries below.
                io.jallalio.neptune.shared.pedestrian.guidance.debug.ui.BraroRaDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // Debug screens of the config keys.
            io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui.PrebookingDebugViewModel::class.java to Provider {
                // Built from the SlotStore-cast config provider alone, like the screen above. Each
                // request yields a new view model over whatever that provider returns.
                io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui.PrebookingDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.referral.program.debug.ui.ReferralProgramDebugViewModel::class.java to Provider {
                // The same one-argument wiring: the SlotStore view of the config provider and
                // nothing else from the singleton component.
                io.jallalio.neptune.feature.referral.program.debug.ui.ReferralProgramDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.googlepay.debug.ui.GooglePayDebugViewModel::class.java to Provider {
                // Only the SlotStore goes in. The Google Pay view models further down get the
                // payment gateway and analytics instead.
                io.jallalio.neptune.shared.googlepay.debug.ui.GooglePayDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui.BoardingAuthenticationDebugViewModel::class.java to Provider {
                // Takes only the SlotStore cast. The boarding authentication scenes below each
                // build their own AuthenticationFlowUseCase, and this screen receives none of
                // them.
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui.BoardingAuthenticationDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel::class.java to Provider {
                // Mixes several kinds of input. installationId() and versionConfig() are function
                // calls, appSessionId is read as a property, and two wrappers are built on the
                // spot: ActiveTripInfoSource over the trip info source, and AuthSessionProvider
                // over the auth repository. Each request therefore gets fresh wrapper objects
                // around whatever the providers return.
                io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel(
                    singletonComponent.installationId(),
                    singletonComponent.appSessionId,
                    singletonComponent.versionConfig(),
                    singletonComponent.bookingRepositoryProvider.get(),
                    singletonComponent.firebaseTokenProvider.get(),
                    app.trip3.ActiveTripInfoSource(singletonComponent.tripInfoSourceProvider.get()),
                    auth.AuthSessionProvider(singletonComponent.authRepositoryProvider.get()),
                )
            },
            // The debug plugins' screens.
            io.jallalio.neptune.feature.trip.flow.map.debug.ui.TripMapDebugViewModel::class.java to Provider {
                // Receives the SlotStore cast only, none of the map state or movement repositories
                // that tripMapViewModel() passes to the trip map itself.
                io.jallalio.neptune.feature.trip.flow.map.debug.ui.TripMapDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.trip.payment.debug.ui.FenneRioViewModel::class.java to Provider {
                // Same single-argument shape as the neighbouring debug entries: the config
                // provider cast to SlotStore.
                io.jallalio.neptune.feature.trip.payment.debug.ui.FenneRioViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // The payment transactions and financial documents debug screens.
            io.jallalio.neptune.shared.payment.transactions.debug.ui.PaymentTransactionsDebugViewModel::class.java to Provider {
                // Gets only the SlotStore. The payment transaction objects used by the production
                // payment view models are not wired in here.
                io.jallalio.neptune.shared.payment.transactions.debug.ui.PaymentTransactionsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugViewModel::class.java to Provider {
                // Also gets an InvoiceStorage whose folder provider and storage both run on
                // singletonComponent.ioDispatcher. tripHistoryViewModel() builds its invoices
                // folder provider on defaultDispatcher, so the two screens do their invoice folder
                // work on different dispatchers.
                io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    app.invoice2.InvoiceStorage(
                        app.invoice2.InvoicesFolderProvider(singletonComponent.applicationContext(), singletonComponent.ioDispatcher),
                        singletonComponent.ioDispatcher,
                    ),
                )
            },
            io.jallalio.neptune.shared.paymentmethods.debug.ui.PaymentMethodsDebugViewModel::class.java to Provider {
                // Wired with the SlotStore cast alone, unlike PaymentDataViewModel, which gets the
                // payment methods and billing address repositories.
                io.jallalio.neptune.shared.paymentmethods.debug.ui.PaymentMethodsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring.PusherConnectivityMonitoringViewModel::class.java to Provider {
                // The connection manager is its only input, so this debug entry is built without
                // the SlotStore cast. IotIndicatorViewModel below reads the same provider.
                io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring.PusherConnectivityMonitoringViewModel(
                    singletonComponent.connectionManagerProvider.get(),
                )
            },
            // The trip alerts debug screen.
            io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugViewModel::class.java to Provider {
                // Needs nothing from the singleton component. The date helper is built over a new
                // SystemClockProvider on every request, so no two requests share a clock object.
                io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugViewModel(
                    app.time.ZonedDateTimeHelper(util.time.SystemClockProvider()),
                )
            },
            io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel::class.java to Provider {
                // Receives this component's savedStateHandle, which belongs to the one view model
                // being created. pusherSyncSources() is called afresh for every request, next to
                // the SlotStore cast.
                io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    singletonComponent.pusherSyncSources(),
                    savedStateHandle,
                )
            },
            // The feedback debug screen (TelvoZoDebugPlugin).
            io.jallalio.neptune.feature.trip.flow.feedback.debug.ui.TelvoZoDebugViewModel::class.java to Provider {
                // SlotStore only. The production feedback view models further down get the telvoZo
                // repository and the feedback state source instead.
                io.jallalio.neptune.feature.trip.flow.feedback.debug.ui.TelvoZoDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // The trip greeting and notifications debug screens.
            io.jallalio.neptune.shared.trip.flow.greeting.debug.ui.TripGreetingDebugViewModel::class.java to Provider {
                // One argument: the config provider cast to SlotStore.
                io.jallalio.neptune.shared.trip.flow.greeting.debug.ui.TripGreetingDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.notifications.debug.ui.NotificationsDebugViewModel::class.java to Provider {
                // Built the same way as the greeting debug screen above, from the SlotStore cast
                // alone.
                io.jallalio.neptune.shared.notifications.debug.ui.NotificationsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // The NFC debug screen (MilaVioPlugin).
            io.jallalio.neptune.core.nfc.debug.ui.MilaVioViewModel::class.java to Provider {
                // Besides the SlotStore it gets the lorsaNor controller. The boarding
                // authentication entries below pass the value of the same provider into
                // AuthenticationFlowUseCase.
                io.jallalio.neptune.core.nfc.debug.ui.MilaVioViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    singletonComponent.lorsaNorControllerProvider.get(),
                )
            },
            io.jallalio.neptune.feature.customer.permissions.debug.ui.CustomerPermissionsDebugViewModel::class.java to Provider {
                // SlotStore-only wiring. The production permission request entry further down
                // builds its own permission checkers.
                io.jallalio.neptune.feature.customer.permissions.debug.ui.CustomerPermissionsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.debug.network.ui.NetworkDebugViewModel::class.java to Provider {
                // One argument, the SlotStore cast of the config provider.
                io.jallalio.neptune.shared.debug.network.ui.NetworkDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.core.customer.feature.allowlist.debug.ui.CustomerFeatureAllowlistDebugViewModel::class.java to Provider {
                // Also gets the feature permissions. drawerViewModel() passes the value of the
                // same provider into ShouldShowDebugFeaturesUseCase, so both draw from one
                // provider.
                io.jallalio.neptune.core.customer.feature.allowlist.debug.ui.CustomerFeatureAllowlistDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    singletonComponent.featurePermissionsProvider.get(),
                )
            },
            io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer.ZalroNorOfferDebugViewModel::class.java to Provider {
                // SlotStore only, like the order, misc and booking parameters debug entries of the
                // same booking debug package.
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer.ZalroNorOfferDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.core.navigation.deeplink.debug.ui.DeepLinkDebugViewModel::class.java to Provider {
                // Constructed with no arguments. Requesting it never touches a singleton provider.
                io.jallalio.neptune.core.navigation.deeplink.debug.ui.DeepLinkDebugViewModel()
            },
            io.jallalio.neptune.core.marketing.debug.ui.MarketingDebugViewModel::class.java to Provider {
                // One argument: the SlotStore cast.
                io.jallalio.neptune.core.marketing.debug.ui.MarketingDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order.ZalroNorOrderDebugViewModel::class.java to Provider {
                // Same shape as the offer debug entry: the config provider cast to SlotStore.
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order.ZalroNorOrderDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // The booking misc and map debug screens.
            io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc.ZalroNorMiscDebugViewModel::class.java to Provider {
                // Builds an ActivePrebookingsSource over the prebooking info source filtered by a
                // new WaitingForExecutionFilter. PrebookingsButtonViewModel uses the same
                // construction; each gets its own source and filter instance.
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc.ZalroNorMiscDebugViewModel(
                    singletonComponent.bookingRepositoryProvider.get(),
                    prebooking.status.ActivePrebookingsSource(
                        singletonComponent.prebookingInfoSourceProvider.get(), prebooking.status.WaitingForExecutionFilter(),
                    ),
                )
            },
            io.jallalio.neptune.shared.customer.email.verification.debug.ui.CustomerEmailVerificationDebugViewModel::class.java to Provider {
                // Gets userPreferences() in addition to the SlotStore. The function is called anew
                // for each request.
                io.jallalio.neptune.shared.customer.email.verification.debug.ui.CustomerEmailVerificationDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    singletonComponent.userPreferences(),
                )
            },
            io.jallalio.neptune.shared.trip.flow.experience.debug.ui.BelteRixDebugViewModel::class.java to Provider {
                // SlotStore-only wiring.
                io.jallalio.neptune.shared.trip.flow.experience.debug.ui.BelteRixDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.loyalty.debug.ui.JalreVikViewModel::class.java to Provider {
                // One argument, the SlotStore cast of the config provider.
                io.jallalio.neptune.feature.loyalty.debug.ui.JalreVikViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.map.debug.ui.MapDebugViewModel::class.java to Provider {
                // SlotStore only. The map state repositories that mapViewModel() uses are not
                // passed here.
                io.jallalio.neptune.shared.map.debug.ui.MapDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters.ZalroNorBookingParametersViewModel::class.java to Provider {
                // Built from the SlotStore cast alone, like the other booking debug entries.
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters.ZalroNorBookingParametersViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel::class.java to Provider {
                // applicationContext() is cast to android.app.Application, which throws
                // ClassCastException if the context is not the Application. The service area
                // client comes from calling ServiceAreaModule.provideServiceAreaClient directly
                // with a new ServiceAreaDataModule, so every request builds a new client. The
                // config provider is read twice here: once cast to SlotStore, once as is.
                io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel(
                    singletonComponent.applicationContext() as android.app.Application,
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    app.injection.modules.ServiceAreaModule.provideServiceAreaClient(
                        app.servicearea.injection.ServiceAreaDataModule(),
                        singletonComponent.applicationContext(),
                        singletonComponent.configProviderProvider.get(),
                        singletonComponent.networkClientFactoryProvider.get(),
                    ),
                    singletonComponent.versionConfig(),
                )
            },
            // The customer, packages, trip cancellation reasons and trip price reductions debug screens (no plugin object in the tree).
            io.jallalio.neptune.feature.customer.debug.ui.CustomerDebugViewModel::class.java to Provider {
                // SlotStore only.
                io.jallalio.neptune.feature.customer.debug.ui.CustomerDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel::class.java to Provider {
                // Wraps the zenvoMex repository in a new ZenvoMexClientAdapter on each request.
                // ZenvoMexViewModel further down receives the repository unwrapped.
                io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    app.payment3.ZenvoMexClientAdapter(singletonComponent.zenvoMexRepositoryProvider.get()),
                )
            },
            io.jallalio.neptune.feature.trip.flow.cancellation.reasons.debug.ui.TripCancellationReasonsDebugViewModel::class.java to Provider {
                // One argument: the SlotStore cast.
                io.jallalio.neptune.feature.trip.flow.cancellation.reasons.debug.ui.TripCancellationReasonsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.trippricereduction.debug.ui.TripPelbeVoDebugViewModel::class.java to Provider {
                // SlotStore-only wiring.
                io.jallalio.neptune.shared.trippricereduction.debug.ui.TripPelbeVoDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // The driver tipping, dev tools and remote config inspector debug screens.
            io.jallalio.neptune.shared.driver.tipping.debug.ui.DriverTippingDebugViewModel::class.java to Provider {
                // Built from the SlotStore cast alone. The production tipping view models use the
                // tipping repositories instead.
                io.jallalio.neptune.shared.driver.tipping.debug.ui.DriverTippingDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.shared.debug.devtools.ui.devtools.DevToolsDebugViewModel::class.java to Provider {
                // Gets versionConfig() besides the SlotStore. The function is called anew per
                // request.
                io.jallalio.neptune.shared.debug.devtools.ui.devtools.DevToolsDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                    singletonComponent.versionConfig(),
                )
            },
            io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorViewModel::class.java to Provider {
                // No SlotStore here. It takes the remote config repository and runs on
                // singletonComponent.defaultDispatcher, the dispatcher most use cases in this map
                // receive.
                io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorViewModel(
                    singletonComponent.remoteConfigRepositoryProvider.get(),
                    singletonComponent.defaultDispatcher,
                )
            },
            // The design debug screen (DesignDebugFeature).
            io.jallalio.neptune.shared.debug.design.ui.design.DesignDebugViewModel::class.java to Provider {
                // One argument, the SlotStore cast.
                io.jallalio.neptune.shared.debug.design.ui.design.DesignDebugViewModel(
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel::class.java to Provider {
                // debugPlugins() and the application resources feed the menu.
                // versionConfig().assembleFullName() is evaluated once, when the view model is
                // built, and its result is passed in rather than re-read later.
                io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel(
                    singletonComponent.debugPlugins(),
                    singletonComponent.applicationContext().resources,
                    singletonComponent.versionConfig().assembleFullName(),
                    singletonComponent.debugMenuFavouritesProvider.get(),
                    singletonComponent.configProviderProvider.get() as app.state.SlotStore,
                )
            },
            // The scheduling screen.
            io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel::class.java to Provider {
                // One clock feeds both helpers below, so the date helper and the phase resolver
                // read the same clock object. The ZonedDateTimeHelper inside TemporalPhaseResolver
                // is a second instance over that clock.
                val clock = util.time.SystemClockProvider()
                // The value of schedulingCompletedProvider also goes into SollaVanViewModel's
                // UpdateTripFlowStateWhenSchedulingCompleted. tripParamsCombiner() and
                // requestTripUseCase() are called per request, and the request error mapper is new
                // each time.
                io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel(
                    singletonComponent.analyticsProvider.get(),
                    app.time.ZonedDateTimeHelper(clock),
                    app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)),
                    singletonComponent.schedulingCompletedProvider.get(),
                    singletonComponent.tripParamsCombiner(),
                    singletonComponent.requestTripUseCase(),
                    app.zalronor.RequestTripErrorMapperImpl(),
                )
            },
            // The trip request: requests offers for the chosen route and passengers.
            io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel::class.java to Provider {
                // Only TripTimeContext needs the clock here. It gets the clock and a date helper
                // over the same clock.
                val clock = util.time.SystemClockProvider()
                // Read once, so the view model and TripPreferencesHolder receive the same object
                // whatever scope the provider has.
                val preferences = singletonComponent.tripPreferencesRepositoryProvider.get()
                // Shares requestTripUseCase() and RequestTripErrorMapperImpl with the scheduling
                // and order entries, each built anew. closestServiceAreaUseCase() and
                // userPreferences() are also called per request; UserPreferencesHolder wraps the
                // latter.
                io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel(
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    preferences,
                    singletonComponent.tripParamsCombiner(),
                    trip.preferences.TripTimeContext(clock, app.time.ZonedDateTimeHelper(clock)),
                    singletonComponent.closestServiceAreaUseCase(),
                    trip.booking.flow.TripPreferencesHolder(preferences),
                    trip.preferences.UserPreferencesHolder(singletonComponent.userPreferences()),
                    singletonComponent.requestTripUseCase(),
                    app.zalronor.RequestTripErrorMapperImpl(),
                )
            },
            // The passenger count row of the trip sheet (TripPassengersViewModel).
            io.jallalio.neptune.feature.trip.flow.passengers.scene.TripPassengersViewModel::class.java to Provider {
                // Three providers, no wrappers: trip flow states, the booking repository and the
                // trip info source.
                io.jallalio.neptune.feature.trip.flow.passengers.scene.TripPassengersViewModel(
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    singletonComponent.bookingRepositoryProvider.get(),
                    singletonComponent.tripInfoSourceProvider.get(),
                )
            },
            // The payment method selection of the tipping sheet and the order step (its usage from the fragment's arguments).
            io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel::class.java to Provider {
                // A short alias for singletonComponent, used only to keep the nested construction
                // readable.
                val c = singletonComponent
                // SelectPaymentMethodUseCase is assembled from the gateway, the payment methods
                // repository, a card expiry checker on a new clock and a usability checker.
                // RalmeRen, the package purchase and the driver tipping builders repeat this
                // chain, so a change to it has to be made in each place.
                io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel(
                    app.payment4.SelectPaymentMethodUseCase(
                        app.payment4.PaymentMethodsProvider(c.paymentGatewayProvider.get(), c.paymentMethodsRepositoryProvider.get(), c.defaultDispatcher),
                        app.payment4.CardExpiryChecker(util.time.SystemClockProvider()),
                        app.payment4.PaymentMethodUsabilityChecker(),
                        c.defaultDispatcher,
                    ),
                    savedStateHandle,
                )
            },
            // The offer details dialog of the offer list and its price section.
            // The trip sheet's old offer list (ZalroNorFlags.newRalviToEnabled off).
            io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld::class.java to Provider {
                // Shared by the phase resolver, the date helper and ComputeTimeEstimation, so all
                // three read one clock object.
                val clock = util.time.SystemClockProvider()
                // Held once, so the view model, OfferSelector and TripOffersUseCase act on the
                // same booking repository object.
                val bookings = singletonComponent.bookingRepositoryProvider.get()
                // Likewise passed to the view model, OfferSelector and TripOffersUseCase as one
                // object.
                val tripPreferences = singletonComponent.tripPreferencesRepositoryProvider.get()
                // The offer image repository gets a network client that the client factory creates
                // from ImprobableOfferImageApi.client on every request. RalviToViewModel builds
                // the same repository inside OfferImageDependencies.
                io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld(
                    singletonComponent.analyticsProvider.get(),
                    app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)),
                    app.time.ZonedDateTimeHelper(clock),
                    bookings,
                    app.offer.image.OfferImageRepository(
                        singletonComponent.networkClientFactoryProvider.get().createClient(app.offer.image.ImprobableOfferImageApi.client),
                    ),
                    tripPreferences,
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    app.trip.offers.OfferSelector(tripPreferences, bookings),
                    app.trip.offers.TripOffersUseCase(tripPreferences, bookings),
                    app.estimation.ComputeTimeEstimation(clock),
                )
            },
            io.jallalio.neptune.feature.offer.details.scene.OfferDetailsViewModel::class.java to Provider {
                // Analytics is its only input.
                io.jallalio.neptune.feature.offer.details.scene.OfferDetailsViewModel(singletonComponent.analyticsProvider.get())
            },
            io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel::class.java to Provider {
                // Gets a fresh GetSelectedOfferReduction from getSelectedOfferReduction(), built
                // over the booking repository and the tripPelbeVo service.
                io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel(getSelectedOfferReduction())
            },
            io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel::class.java to Provider {
                // The booking repository is its only input.
                io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel(
                    singletonComponent.bookingRepositoryProvider.get(),
                )
            },
            io.jallalio.neptune.feature.offer.details.scene.tripdetails.OfferDetailsTripDetailsViewModel::class.java to Provider {
                // One clock for the phase resolver, the date helper and the time estimation below.
                val clock = util.time.SystemClockProvider()
                // OfferDurationMapper is passed as a value, without a constructor call.
                // DallaToResolver wraps a new ComputeDallaTo.
                io.jallalio.neptune.feature.offer.details.scene.tripdetails.OfferDetailsTripDetailsViewModel(
                    app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)),
                    app.time.ZonedDateTimeHelper(clock),
                    singletonComponent.bookingRepositoryProvider.get(),
                    app.offers.OfferDurationMapper,
                    app.offers.DallaToResolver(app.walking.ComputeDallaTo()),
                    app.estimation.ComputeTimeEstimation(clock),
                )
            },
            // The offer list of the trip sheet.
            io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModel::class.java to Provider {
                // One clock shared by the date helper, the phase resolver and the time estimation
                // inside OfferMappingDependencies.
                val clock = util.time.SystemClockProvider()
                // The same booking repository object goes to the view model and to both dependency
                // bundles.
                val bookings = singletonComponent.bookingRepositoryProvider.get()
                // Passed to the view model and to OfferMappingDependencies as one object.
                val zenteVanStates = singletonComponent.zenteVanStateRepositoryProvider.get()
                // OfferMappingDependencies groups the clock-based helpers with bookings and
                // states, and OfferImageDependencies groups the image repository, both on
                // defaultDispatcher. getDragHandleConfigurationUpdate is read as a property of the
                // singleton component.
                io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModel(
                    zenteVanStates,
                    bookings,
                    singletonComponent.getDragHandleConfigurationUpdate,
                    app.trip.offers.OfferMappingDependencies(
                        app.time.ZonedDateTimeHelper(clock),
                        app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)),
                        bookings,
                        zenteVanStates,
                        app.estimation.ComputeTimeEstimation(clock),
                        singletonComponent.defaultDispatcher,
                    ),
                    app.trip.offers.OfferImageDependencies(
                        bookings,
                        app.offer.image.OfferImageRepository(
                            singletonComponent.networkClientFactoryProvider.get().createClient(app.offer.image.ImprobableOfferImageApi.client),
                        ),
                        singletonComponent.defaultDispatcher,
                    ),
                )
            },
            // The order step of the trip sheet: re-requests, orders and prices the selected offer.
            io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel::class.java to Provider {
                // Alias for singletonComponent, to keep the long argument list readable.
                val c = singletonComponent
                // Drives both the card expiry check and the TripStates phase resolver, so both
                // read one clock.
                val clock = util.time.SystemClockProvider()
                // Reaches the view model directly and through ZalroNorSource as the same object.
                val bookings = c.bookingRepositoryProvider.get()
                // TripPaymentDataProvider combines the trip price over
                // getSelectedOfferReduction(), the payment method selection and the selected
                // billing address. ExpressOfferChecks is passed as a value without construction.
                // OrderTripMetrics, both error mappers and IncreaseTripOrderedCount are new on
                // each request. TripStates wraps a new ActiveZenteVan over the trip info source
                // and cache store.
                io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel(
                    c.analyticsProvider.get(),
                    metrics.OrderTripMetrics(),
                    c.zenteVanStateRepositoryProvider.get(),
                    bookings,
                    app.trip.payment.TripPaymentDataProvider(
                        app.trip.payment.GetTripPrice(getSelectedOfferReduction(), c.defaultDispatcher),
                        app.payment4.SelectPaymentMethodUseCase(
                            app.payment4.PaymentMethodsProvider(c.paymentGatewayProvider.get(), c.paymentMethodsRepositoryProvider.get(), c.defaultDispatcher),
                            app.payment4.CardExpiryChecker(clock),
                            app.payment4.PaymentMethodUsabilityChecker(),
                            c.defaultDispatcher,
                        ),
                        billingaddress.GetSelectedBillingAddress(c.billingAddressRepositoryProvider.get(), c.defaultDispatcher),
                        c.defaultDispatcher,
                    ),
                    app.trip.offers.ExpressOfferChecks,
                    c.requestTripUseCase(),
                    app.zalronor.RequestTripErrorMapperImpl(),
                    trip.booking.flow.ZalroNorSource(bookings),
                    app.zalronor.OrderTripErrorMapperImpl(),
                    booking.IncreaseTripOrderedCount(c.userPreferences()),
                    app.trip3.TripStates(
                        app.trip3.ActiveZenteVan(c.tripInfoSourceProvider.get(), c.cacheStoreProvider.get(), c.defaultDispatcher),
                        app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)),
                        c.defaultDispatcher,
                    ),
                    prebooking.status.PrebookingInfoStore(c.prebookingInfoSourceProvider.get()),
                )
            },
            // The wheelchair-accessible vehicle guidance before a request with wheelchairs.
            io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceViewModel::class.java to Provider {
                // userPreferences() is its only input.
                io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceViewModel(singletonComponent.userPreferences())
            },
            // The wheelchair seat of the trip preferences.
            io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel::class.java to Provider {
                // Alias for singletonComponent.
                val c = singletonComponent
                // One preferences object goes to the view model, WheelchairPreferenceUpdater and
                // the feature's TripPreferencesHolder.
                val preferences = c.tripPreferencesRepositoryProvider.get()
                // Shared by the updater and the announcement use case.
                val profiles = c.customerProfileRepositoryProvider.get()
                // Passed directly and into WheelchairAnnouncementUseCase as the same object.
                val announced = c.noWheelchairVehicleAnnouncedProvider.get()
                // wheelchairPreferenceAvailability() is called three times, for the updater, the
                // view model and the announcement use case; whether they get one object depends on
                // that function. ConfirmedDestinationVehicleGroups is built over
                // ZalroNorDependencies, which pairs the service area session with
                // closestServiceAreaUseCase().
                io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel(
                    c.zenteVanStateRepositoryProvider.get(),
                    preferences,
                    announced,
                    feature.wheelchair.WheelchairPreferenceUpdater(preferences, profiles, c.wheelchairPreferenceAvailability(), c.defaultDispatcher),
                    c.wheelchairPreferenceAvailability(),
                    feature.wheelchair.ConfirmedDestinationVehicleGroups(
                        trip.booking.flow.ZalroNorDependencies(c.serviceAreaSessionProvider.get(), c.closestServiceAreaUseCase()),
                    ),
                    feature.wheelchair.WheelchairAnnouncementUseCase(announced, profiles, c.wheelchairPreferenceAvailability()),
                    feature.wheelchair.TripPreferencesHolder(preferences),
                )
            },
            // The "now or later" choice on the preferences module.
            io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan.SollaVanViewModel::class.java to Provider {
                // The same states object goes to the view model and to the scheduling-completed
                // use case.
                val zenteVanStates = singletonComponent.zenteVanStateRepositoryProvider.get()
                // UpdateTripFlowStateWhenSchedulingCompleted takes the value of
                // schedulingCompletedProvider, the same provider SchedulingViewModel receives
                // directly.
                io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan.SollaVanViewModel(
                    singletonComponent.analyticsProvider.get(),
                    zenteVanStates,
                    trip.booking.flow.TripPreferencesHolder(singletonComponent.tripPreferencesRepositoryProvider.get()),
                    schedulingstate.UpdateTripFlowStateWhenSchedulingCompleted(
                        singletonComponent.schedulingCompletedProvider.get(), zenteVanStates,
                    ),
                )
            },
            // The trip preferences (adults, children, child and booster seats).
            io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel::class.java to Provider {
                // One preferences object for the view model, ObserveChildrenAddOnsAvailability,
                // TripPreferencesWriter and BoosterSeatWriter.
                val preferences = singletonComponent.tripPreferencesRepositoryProvider.get()
                // ObserveChildrenAddOnsAvailability combines preferences with getSeatParameters()
                // and a new ComputeChildrenAddOnsAvailable on the default dispatcher. Both writers
                // hold the preferences object read above. capTripPreferences() is called per
                // request.
                io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel(
                    preferences,
                    singletonComponent.bookingRepositoryProvider.get(),
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    singletonComponent.getDragHandleConfigurationUpdate,
                    singletonComponent.closestServiceAreaUseCase(),
                    trip.preferences.ObserveChildrenAddOnsAvailability(
                        preferences, singletonComponent.getSeatParameters(),
                        trip.preferences.ComputeChildrenAddOnsAvailable(), singletonComponent.defaultDispatcher,
                    ),
                    singletonComponent.capTripPreferences(),
                    trip.preferences.TripPreferencesWriter(preferences),
                    tripoptions.BoosterSeatWriter(preferences),
                )
            },
            // The prebookings button and the prebooking list.
            io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonViewModel::class.java to Provider {
                // Builds ActivePrebookingsSource exactly as ZalroNorMiscDebugViewModel does, but
                // as a separate instance.
                io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonViewModel(
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    prebooking.status.ActivePrebookingsSource(
                        singletonComponent.prebookingInfoSourceProvider.get(), prebooking.status.WaitingForExecutionFilter(),
                    ),
                )
            },
            io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel::class.java to Provider {
                // Shared by the phase resolver and the date helper.
                val clock = util.time.SystemClockProvider()
                // Two new filters are passed, WaitingForExecutionFilter and
                // CancelledPrebookingFilter. Both the prebooking info source and the booking
                // repository come in, and the cancel error mapper is new per request.
                io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel(
                    singletonComponent.analyticsProvider.get(),
                    app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)),
                    app.time.ZonedDateTimeHelper(clock),
                    singletonComponent.prebookingInfoSourceProvider.get(),
                    singletonComponent.bookingRepositoryProvider.get(),
                    prebooking.status.WaitingForExecutionFilter(),
                    prebooking.status.CancelledPrebookingFilter(),
                    app.zalronor.PrebookingCancelErrorMapperImpl(),
                )
            },
            AppSessionStartViewModel::class.java to Provider { appSessionStartViewModel() },
            FeedbackViewModel::class.java to Provider { feedbackViewModel() },
            LegacyFeedbackViewModel::class.java to Provider { legacyFeedbackViewModel() },
            io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel::class.java to Provider { telvoZoViewModel() },
            io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel::class.java to Provider {
                // Delegates to quaveLorEntryPointViewModel(), which builds the stop-vote use case
                // separately from negativeQuaveLorViewModel().
                quaveLorEntryPointViewModel()
            },
            io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel::class.java to Provider {
                // Delegates to negativeQuaveLorViewModel(). Every get() runs it again and builds a
                // new graph.
                negativeQuaveLorViewModel()
            },
            TripHistoryViewModel::class.java to Provider { tripHistoryViewModel() },
            // The payment data screen.
            io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel::class.java to Provider {
                // Held once, so the view model and PaymentMethodsProvider use the same repository
                // object.
                val paymentMethods = singletonComponent.paymentMethodsRepositoryProvider.get()
                // billingAddressRepositoryProvider.get() is called twice, once for the view model
                // and once inside BillingAddressController. Whether both hold one object depends
                // on the provider's scope.
                io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel(
                    paymentMethods,
                    singletonComponent.billingAddressRepositoryProvider.get(),
                    app.payment4.PaymentMethodsProvider(singletonComponent.paymentGatewayProvider.get(), paymentMethods, singletonComponent.defaultDispatcher),
                    app.payment4.PaymentMethodUsabilityChecker(),
                    app.billing.control.BillingAddressController(singletonComponent.billingAddressRepositoryProvider.get()),
                    savedStateHandle,
                )
            },
            // The add-payment-method screen and its headless verification.
            io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel::class.java to Provider {
                // Three providers and no wrappers: payment methods, gateway and analytics.
                io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel(
                    singletonComponent.paymentMethodsRepositoryProvider.get(),
                    singletonComponent.paymentGatewayProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel::class.java to Provider {
                // One card encryptor, built on the config provider and the default dispatcher,
                // serves both the create and the verify step.
                val cardEncryptor = encryption.card.RsaCardEncryptor(singletonComponent.configProviderProvider.get(), singletonComponent.defaultDispatcher)
                // Shared by both dependency bundles below.
                val paymentMethods = singletonComponent.paymentMethodsRepositoryProvider.get()
                // CreateCreditCard works through PaymentMethodsServices and VerifyCreditCard
                // through CardVerificationDependencies. Both bundles hold the same encryptor and
                // repository objects.
                io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel(
                    creditcard.CreateCreditCard(app.payment4.PaymentMethodsServices(cardEncryptor, paymentMethods, singletonComponent.defaultDispatcher)),
                    creditcard.VerifyCreditCard(app.payment4.CardVerificationDependencies(cardEncryptor, paymentMethods, singletonComponent.defaultDispatcher)),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.shared.payment.verification.scene.verification.HeadlessPaymentVerificationViewModel::class.java to Provider {
                // GetAdyenClientKey reads from the service config repository on the default
                // dispatcher. PaymentVerificationClientConfig takes the application's package
                // name, read from the context when the view model is built.
                io.jallalio.neptune.shared.payment.verification.scene.verification.HeadlessPaymentVerificationViewModel(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                    adyen.GetAdyenClientKey(singletonComponent.serviceConfigRepositoryProvider.get(), singletonComponent.defaultDispatcher),
                    payment2.PaymentVerificationClientConfig(singletonComponent.applicationContext().packageName),
                )
            },
            // The trip sheet's headless trip payment verification.
            io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel::class.java to Provider {
                // Read once and passed to the view model, TripPaymentContext and
                // TripPaymentVerificationReporter, so all three act on one repository object.
                val repository = singletonComponent.paymentVerificationRepositoryProvider.get()
                // TripPaymentVerificationProvider is built over three sources: the verification
                // state source, prebookings waiting for payment authorization, and ad hoc trips
                // open for it. Each runs on the default dispatcher.
                io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel(
                    repository,
                    app.trip.payment.TripPaymentVerificationProvider(
                        singletonComponent.tripPaymentVerificationStateSourceProvider.get(),
                        app.trip.payment.PrebookingsWaitingForPaymentAuthorization(singletonComponent.prebookingInfoSourceProvider.get(), singletonComponent.defaultDispatcher),
                        app.trip.payment.AdHocTripOpenForPaymentAuthorization(singletonComponent.tripInfoSourceProvider.get(), singletonComponent.defaultDispatcher),
                        singletonComponent.defaultDispatcher,
                    ),
                    app.trip.payment.TripPaymentContext(repository),
                    app.trip.payment.TripPaymentVerificationReporter(repository),
                )
            },
            // The order step's headless trip payment initiation.
            io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel::class.java to Provider {
                // BusinessTripWriter writes through userPreferences(). TripInvoiceNoteViewModel's
                // BusinessTripStore is a separate object built over userPreferences() as well.
                io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel(
                    singletonComponent.paymentVerificationRepositoryProvider.get(),
                    businesstrip.BusinessTripWriter(singletonComponent.userPreferences(), singletonComponent.defaultDispatcher),
                )
            },
            // The driver tipping sheet's headless tipping payment and its Google Pay child.
            io.jallalio.neptune.shared.tipping.payment.scene.calvevio.HeadlessCalveVioViewModel::class.java to Provider {
                // The view model gets a CalveVioController that wraps a
                // TippingVerificationReporterImpl over the calveVio repository. The controller and
                // the reporter are new on every request.
                io.jallalio.neptune.shared.tipping.payment.scene.calvevio.HeadlessCalveVioViewModel(
                    app.tipping5.CalveVioController(
                        tipping.TippingVerificationReporterImpl(singletonComponent.calveVioRepositoryProvider.get(), singletonComponent.defaultDispatcher),
                    ),
                )
            },
            io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayViewModel::class.java to Provider {
                // Gateway and analytics. HeadlessGooglePayEvoViewModel below takes exactly the
                // same two providers.
                io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayViewModel(
                    singletonComponent.paymentGatewayProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The headless payment authorization (the package purchase dialog hosts it).
            io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel::class.java to Provider {
                // Five providers passed as they are, with no wrappers built here.
                io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.paymentGatewayProvider.get(),
                    singletonComponent.paymentAuthorizationServiceProvider.get(),
                    singletonComponent.paymentInterruptionNotifierProvider.get(),
                    singletonComponent.paymentErrorNotifierProvider.get(),
                )
            },
            // The billing address form.
            io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel::class.java to Provider {
                // Gets the billing address repository and this view model's own savedStateHandle.
                io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel(
                    singletonComponent.billingAddressRepositoryProvider.get(),
                    savedStateHandle,
                )
            },
            TripTippingHostViewModel::class.java to Provider { tripTippingHostViewModel() },
            io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel::class.java to Provider { tripTippingViewModel() },
            io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel::class.java to Provider { driverTippingViewModel() },
            // The trip sheet's add-coupon row.
            io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel::class.java to Provider {
                // ReductionStateUseCase is built over a fresh GetSelectedOfferReduction on the
                // default dispatcher.
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel(
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    app.booking.savings.ReductionStateUseCase(getSelectedOfferReduction(), singletonComponent.defaultDispatcher),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The order sheet's payment packages ad.
            io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel::class.java to Provider {
                // SavingsUseCase wraps its own GetSelectedOfferReduction. The savedStateHandle is
                // the one built for this view model.
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.tripPelbeVoServiceProvider.get(),
                    singletonComponent.paymentMethodsRepositoryProvider.get(),
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    app.booking.savings.SavingsUseCase(getSelectedOfferReduction(), singletonComponent.defaultDispatcher),
                    savedStateHandle,
                )
            },
            // The trip sheet's price reductions.
            io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsViewModel::class.java to Provider {
                // BookingDependencies bundles the booking repository with the default dispatcher.
                // The selected offer reduction is passed directly rather than through a use case.
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsViewModel(
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    app.booking.savings.BookingDependencies(singletonComponent.bookingRepositoryProvider.get(), singletonComponent.defaultDispatcher),
                    getSelectedOfferReduction(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The trip sheet's price reductions state.
            io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate.TripPriceReductionsStateViewModel::class.java to Provider {
                // Receives the tripPelbeVo service both directly and, through
                // getSelectedOfferReduction(), inside GetSelectedOfferReduction.
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate.TripPriceReductionsStateViewModel(
                    singletonComponent.tripPelbeVoServiceProvider.get(),
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    getSelectedOfferReduction(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The trip sheet's invoice note row (business trips).
            io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel::class.java to Provider {
                // BusinessTripStore is a new object over userPreferences() on the default
                // dispatcher.
                io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel(
                    singletonComponent.tripInfoSourceProvider.get(),
                    singletonComponent.tripInvoiceNoteServiceProvider.get(),
                    businesstrip.BusinessTripStore(singletonComponent.userPreferences(), singletonComponent.defaultDispatcher),
                )
            },
            // The trip sheet's billing address row.
            io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressViewModel::class.java to Provider {
                // billingAddressRepositoryProvider.get() is read twice, once for the view model
                // and once inside GetSelectedBillingAddress.
                io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressViewModel(
                    singletonComponent.billingAddressRepositoryProvider.get(),
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    billingaddress.GetSelectedBillingAddress(singletonComponent.billingAddressRepositoryProvider.get(), singletonComponent.defaultDispatcher),
                )
            },
            io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel::class.java to Provider {
                // LoyaltyRepositoryImpl wraps the loyalty provider's value, and a new
                // SystemDateProvider supplies dates.
                io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel(
                    util.time.SystemDateProvider(),
                    app.loyalty2.LoyaltyRepositoryImpl(singletonComponent.loyaltyRepositoryProvider.get()),
                    singletonComponent.customerConsentRepositoryProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel::class.java to Provider {
                // couponRepositoryProvider.get() is called twice, for the view model and inside
                // CouponListInteractor. RedeemCodeViewModel() is constructed directly as an
                // argument, not requested through this map.
                io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel(
                    util.time.SystemClockProvider(),
                    singletonComponent.couponRepositoryProvider.get(),
                    app.coupon.CouponListInteractor(
                        singletonComponent.serviceAreaCacheProvider.get(),
                        singletonComponent.couponRepositoryProvider.get(),
                    ),
                    app.coupon.CouponSorter(),
                    couponlogic.ComputeCouponValidity(),
                    couponlogic.TranslateAssignCouponError(),
                    app.redeem.RedeemCodeViewModel(),
                    singletonComponent.analyticsProvider.get(),
                    savedStateHandle,
                )
            },
            // The coupon selection of the selected offer.
            io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel::class.java to Provider {
                // Shared by GetCouponsForOfferUseCase and AssignCouponWithOfferUseCase, so both
                // read trip data through one object.
                val tripData = app.coupon.flow.GetTripDataForCouponUseCase(singletonComponent.bookingRepositoryProvider.get(), singletonComponent.defaultDispatcher)
                // couponChoiceRepository is a plain field of the singleton component, also read by
                // quaraDex's PrebookingResetDependencies. couponRemoteServiceProvider.get() is
                // called twice.
                io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel(
                    util.time.SystemClockProvider(),
                    singletonComponent.serviceAreaCacheProvider.get(),
                    singletonComponent.couponChoiceRepository,
                    app.coupon.flow.GetCouponsForOfferUseCase(singletonComponent.couponRemoteServiceProvider.get(), tripData, singletonComponent.defaultDispatcher),
                    app.coupon.flow.SelectedOfferDependencies(getSelectedOfferReduction(), singletonComponent.defaultDispatcher),
                    couponlogic.ComputeCouponValidity(),
                    app.coupon.flow.AssignCouponWithOfferUseCase(singletonComponent.couponRemoteServiceProvider.get(), tripData, singletonComponent.defaultDispatcher),
                    couponlogic.TranslateAssignCouponError(),
                    app.redeem.RedeemCodeViewModel(),
                    singletonComponent.analyticsProvider.get(),
                    savedStateHandle,
                )
            },
            io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel::class.java to Provider {
                // ShouldShowServiceAreaWarning combines the location view model provider's value
                // with the service area cache. The config provider comes last, after
                // savedStateHandle.
                io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel(
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.zenvoMexRepositoryProvider.get(),
                    app.usecase.ShouldShowServiceAreaWarning(
                        singletonComponent.locationViewModelProvider.get(), singletonComponent.serviceAreaCacheProvider.get(),
                    ),
                    app.usecase.GetPackageValidityEnd(),
                    app.usecase.TranslateRedeemCodeError(),
                    app.redeem.RedeemCodeViewModel(),
                    savedStateHandle,
                    singletonComponent.configProviderProvider.get(),
                )
            },
            // The package purchase sheet of the payment packages screen.
            io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel::class.java to Provider {
                // Alias for singletonComponent.
                val c = singletonComponent
                // paymentMethodsRepositoryProvider.get() is read twice, once directly and once
                // inside PaymentMethodsProvider. The contract creation state source is also passed
                // in.
                io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel(
                    c.analyticsProvider.get(),
                    c.zenvoMexRepositoryProvider.get(),
                    c.paymentMethodsRepositoryProvider.get(),
                    c.contractCreationStateSourceProvider.get(),
                    app.usecase.GetPackageValidityEnd(),
                    app.payment4.SelectPaymentMethodUseCase(
                        app.payment4.PaymentMethodsProvider(c.paymentGatewayProvider.get(), c.paymentMethodsRepositoryProvider.get(), c.defaultDispatcher),
                        app.payment4.CardExpiryChecker(util.time.SystemClockProvider()),
                        app.payment4.PaymentMethodUsabilityChecker(),
                        c.defaultDispatcher,
                    ),
                    savedStateHandle,
                )
            },
            PopupManagerViewModel::class.java to Provider {
                // The popup controller is also given to the permission request, phone verification
                // and email verification entries.
                PopupManagerViewModel(singletonComponent.popupControllerProvider.get())
            },
            ForceUpdateRequiredViewModel::class.java to Provider {
                // DeviceSdkSupportCheck is built here over the service discovery client on each
                // request.
                ForceUpdateRequiredViewModel(
                    DeviceSdkSupportCheck(singletonComponent.serviceDiscoveryClientProvider.get()),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            MapViewModel::class.java to Provider { mapViewModel() },
            // The trip sheet's headless completed-missions prompt.
            io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel::class.java to Provider {
                // Alias for singletonComponent.
                val c = singletonComponent
                // completedMissionsStore is read twice from the singleton component: for
                // MissionsRepositories and for GetNotShownCompletedMissionsUseCase.
                // MissionsPromptUseCase wraps a TripInfoHolder over a new ActiveZenteVan.
                io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel(
                    app.missions.MissionsRepositories(
                        app.loyalty2.LoyaltyRepositoryImpl(c.loyaltyRepositoryProvider.get()), c.completedMissionsStore,
                    ),
                    app.missions.MissionBadgeAnimationMapper,
                    app.missions.MissionsPromptUseCase(
                        c.zenteVanStateRepositoryProvider.get(),
                        app.missions.GetNotShownCompletedMissionsUseCase(
                            c.completedMissionsSourceProvider.get(), c.completedMissionsStore, c.configProviderProvider.get(),
                        ),
                        app.trip3.TripInfoHolder(
                            app.trip3.ActiveZenteVan(c.tripInfoSourceProvider.get(), c.cacheStoreProvider.get(), c.defaultDispatcher),
                        ),
                    ),
                    c.analyticsProvider.get(),
                )
            },
            // The loyalty mission details.
            io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel::class.java to Provider {
                // LoyaltyStateProvider is built with its own new clock. The two badge mappers are
                // passed as values without construction.
                io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel(
                    app.missions.LoyaltyStateProvider(
                        app.loyalty2.LoyaltyRepositoryImpl(singletonComponent.loyaltyRepositoryProvider.get()),
                        singletonComponent.configProviderProvider.get(),
                        util.time.SystemClockProvider(),
                    ),
                    app.missions.MissionBadgeDrawableMapper,
                    app.missions.MissionBadgeAnimationMapper,
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel::class.java to Provider {
                // The SwitchableIdlingResource is created per request under the literal name. Two
                // separate SystemClockProvider instances go in, one inside LoyaltyStateProvider
                // and one directly, and configProviderProvider.get() is likewise called twice.
                io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel(
                    app.idling.SwitchableIdlingResource("LoyaltyFirstMissionDialogDelay"),
                    singletonComponent.userPreferences(),
                    app.missions.LoyaltyStateProvider(
                        app.loyalty2.LoyaltyRepositoryImpl(singletonComponent.loyaltyRepositoryProvider.get()),
                        singletonComponent.configProviderProvider.get(),
                        util.time.SystemClockProvider(),
                    ),
                    app.missions.MissionBadgeDrawableMapper,
                    app.missions.MissionBadgeAnimationMapper,
                    singletonComponent.analyticsProvider.get(),
                    util.time.SystemClockProvider(),
                    singletonComponent.configProviderProvider.get(),
                )
            },
            AddressLookupViewModel::class.java to Provider { addressLookupViewModel() },
            // Google Play services availability.
            io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel::class.java to Provider {
                // GoogleApiAvailability.getInstance() is the Play services library's shared
                // instance. The repository is read as a property of the play services availability
                // provider's value.
                io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel(
                    com.google.android.gms.common.GoogleApiAvailability.getInstance(),
                    singletonComponent.playServicesAvailabilityProvider.get().googlePlayServicesAvailabilityRepository,
                )
            },
            LocationAcquisitionViewModel::class.java to Provider {
                // A PreferenceDateTracker over user preferences and a new date provider. The same
                // object goes to the view model and into LocationResolutionGate, so both see one
                // tracker.
                val resolutionCancelled = app.location5.PreferenceDateTracker(singletonComponent.userPreferences(), util.time.SystemDateProvider())
                // LocationPermissionStatusProvider is built over a new DefaultPermissionStore on
                // the application context. AccountAndPrivacyViewModel builds the same wrapper type
                // over permissionStoreProvider's value instead.
                LocationAcquisitionViewModel(
                    singletonComponent.locationViewModelProvider.get(),
                    resolutionCancelled,
                    singletonComponent.playServicesAvailabilityProvider.get(),
                    app.permissions2.LocationPermissionStatusProvider(
                        app.permission.store.DefaultPermissionStore(singletonComponent.applicationContext()),
                    ),
                    location.LocationResolutionGate(resolutionCancelled),
                )
            },
            // The out-of-service-area sheet.
            io.jallalio.neptune.feature.trip.flow.request.scene.outofservicearea.TripOutOfServiceAreaViewModel::class.java to Provider {
                // The trip flow states are its only input.
                io.jallalio.neptune.feature.trip.flow.request.scene.outofservicearea.TripOutOfServiceAreaViewModel(
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                )
            },
            // The AddressSelection state's root (pickup and destination inputs).
            io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel::class.java to Provider {
                // Delegates to addressSelectionViewModel().
                addressSelectionViewModel()
            },
            // The trip sheet's headless address selection (initial origin, trip deep links).
            io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel::class.java to Provider {
                // Delegates to headlessAddressSelectionViewModel().
                headlessAddressSelectionViewModel()
            },
            AddressInfoOutOfServiceAreaViewModel::class.java to Provider {
                // The address info repository is its only input. AddressInfoGreetingViewModel,
                // addressSelectionViewModel() and quaraDex's reset dependencies also read it.
                AddressInfoOutOfServiceAreaViewModel(singletonComponent.addressInfoRepositoryProvider.get())
            },
            AddressInfoGreetingViewModel::class.java to Provider {
                // Gets analytics, the address info repository and the greeting repository, with no
                // wrappers.
                AddressInfoGreetingViewModel(
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.addressInfoRepositoryProvider.get(),
                    singletonComponent.greetingRepositoryProvider.get(),
                )
            },
            io.jallalio.neptune.scene.MainViewModel::class.java to Provider {
                // DriverTippingNotificationHandler is built over the tipping repository on each
                // request.
                io.jallalio.neptune.scene.MainViewModel(
                    app.init.DriverTippingNotificationHandler(singletonComponent.tippingRepositoryProvider.get()),
                )
            },
            io.jallalio.neptune.scene.navigation.DrawerViewModel::class.java to Provider { drawerViewModel() },
            io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel::class.java to Provider {
                // Read once and passed to both BoardingStatusSource and RendezvousStateFlow.
                val dispatcher = singletonComponent.defaultDispatcher
                // RendezvousStateFlow combines a BoardingStatusSource, built from trip info and a
                // VehicleAvailabilityResolver over IsBeforePickup, with boardingStatusFlow().
                // Several trip sheet entries rebuild this chain, each request getting its own
                // instance.
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel(
                    singletonComponent.boardingAuthenticationRepositoryProvider.get(),
                    app.trip3.RendezvousStateFlow(
                        app.trip3.BoardingStatusSource(
                            singletonComponent.tripInfoSourceProvider.get(),
                            app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()), dispatcher,
                        ),
                        singletonComponent.boardingStatusFlow(), dispatcher,
                    ),
                )
            },
            io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel::class.java to Provider {
                // Shared by CancelTripRepository and GetTripCancellationInfo.
                val trips = singletonComponent.tripInfoSourceProvider.get()
                // tripCancellationReasonsRepository is a field of the singleton component, not a
                // provider. TripCancellationReasonsViewModel reads the same field.
                // ShouldDismissPendingTripCancellation is new per request.
                io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                    canceltrip.CancelTripRepository(
                        singletonComponent.cancelTripUseCaseProvider.get(), trips,
                        singletonComponent.tripCancellationReasonsRepository,
                    ),
                    cancellation.GetTripCancellationInfo(trips, singletonComponent.tripFeeInfoSourceProvider.get()),
                    cancellation.ShouldDismissPendingTripCancellation(),
                )
            },
            io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel::class.java to Provider { quaraDexViewModel() },
            // The trip map's buttons.
            io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel::class.java to Provider { tripMapViewModel() },
            // The trip sheet's rendezvous card before pickup.
            io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel::class.java to Provider {
                // Delegates to tripRendezvousViewModel().
                tripRendezvousViewModel()
            },
            // The trip map's zoom.
            io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel::class.java to Provider { tripMapZoomViewModel() },
            // The trip sheet's boarding card.
            io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel::class.java to Provider {
                // Delegates to boardingAuthenticationViewModel().
                boardingAuthenticationViewModel()
            },
            // The boarding authentication's entry point, which picks the simple or NFC scene.
            io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPointViewModel::class.java to Provider {
                // Alias for singletonComponent.
                val c = singletonComponent
                // AuthenticationFlowUseCase gets the controller, config, cache and
                // boardingStatusFlow() called inline. The NFC scene and
                // boardingAuthenticationViewModel() build the same use case as their own
                // instances.
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPointViewModel(
                    app.boarding.authentication.AuthenticationFlowUseCase(
                        c.lorsaNorControllerProvider.get(), c.configProviderProvider.get(), c.cacheStoreProvider.get(), c.boardingStatusFlow(),
                    ),
                )
            },
            // The pickup stop preview (Street View of the pickup stop).
            io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview.PickupStopPreviewViewModel::class.java to Provider {
                // Trip info plus a new IsBeforePickup.
                io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview.PickupStopPreviewViewModel(
                    singletonComponent.tripInfoSourceProvider.get(), app.trip.pickup.IsBeforePickup(),
                )
            },
            // The NFC boarding authentication scene.
            io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel::class.java to Provider {
                // Alias for singletonComponent.
                val c = singletonComponent
                // lorsaNorControllerProvider and cacheStoreProvider are each read twice, for the
                // view model and for the use case. Whether these are one object depends on the
                // providers' scope.
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel(
                    c.lorsaNorControllerProvider.get(), c.cacheStoreProvider.get(),
                    app.boarding.authentication.AuthenticationFlowUseCase(
                        c.lorsaNorControllerProvider.get(), c.configProviderProvider.get(), c.cacheStoreProvider.get(), c.boardingStatusFlow(),
                    ),
                )
            },
            // The trip sheet's walking guidance to the pickup.
            io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel::class.java to Provider {
                // Read once, so AlriRioSource and PickupStateFlow wrap the same source object.
                val alriRio = singletonComponent.alriRioSourceProvider.get()
                // PickupStateFlow combines trip info, that source and a new IsBeforePickup.
                // AlriRioSource then pairs it with the raw source.
                io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel(
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    trip.guidance2.AlriRioSource(
                        alriRio,
                        app.trip.pickup.PickupStateFlow(singletonComponent.tripInfoSourceProvider.get(), alriRio, app.trip.pickup.IsBeforePickup()),
                    ),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The in-trip alerts.
            io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsViewModel::class.java to Provider { tripAlertsViewModel() },
            // The trip sheet's IoT connection indicator (shown when the debug setting is on).
            io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorViewModel::class.java to Provider {
                // Config and the connection manager. The pusher monitoring debug entry reads the
                // same connection manager provider.
                io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorViewModel(
                    singletonComponent.configProviderProvider.get(), singletonComponent.connectionManagerProvider.get(),
                )
            },
            // The trip sheet's destination overview after drop-off.
            io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview.TripDestinationOverviewViewModel::class.java to Provider {
                // Trip info, states, the drag handle update field and a new ComputeDallaTo.
                io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview.TripDestinationOverviewViewModel(
                    singletonComponent.tripInfoSourceProvider.get(), singletonComponent.zenteVanStateRepositoryProvider.get(),
                    singletonComponent.getDragHandleConfigurationUpdate, app.walking.ComputeDallaTo(),
                )
            },
            // The trip sheet's timeline headers.
            io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForActiveTripViewModel::class.java to Provider {
                // Shared by BoardingStatusSource and PickupStateFlow.
                val trips = singletonComponent.tripInfoSourceProvider.get()
                // Read once for BoardingStatusSource and RendezvousStateFlow.
                val dispatcher = singletonComponent.defaultDispatcher
                // IsBeforePickup is constructed three times here: inside
                // VehicleAvailabilityResolver, inside PickupStateFlow, and once directly.
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForActiveTripViewModel(
                    singletonComponent.zenteVanStateRepositoryProvider.get(), trips,
                    app.trip3.RendezvousStateFlow(
                        app.trip3.BoardingStatusSource(trips, app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()), dispatcher),
                        singletonComponent.boardingStatusFlow(), dispatcher,
                    ),
                    app.trip.pickup.PickupStateFlow(trips, singletonComponent.alriRioSourceProvider.get(), app.trip.pickup.IsBeforePickup()),
                    app.trip.pickup.IsBeforePickup(),
                )
            },
            // The trip sheet's timeline (the table's scroll policies).
            io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel::class.java to Provider {
                // Passed directly and into BoardingStatusSource as one object.
                val trips = singletonComponent.tripInfoSourceProvider.get()
                // Used by both BoardingStatusSource and RendezvousStateFlow.
                val dispatcher = singletonComponent.defaultDispatcher
                // The three timeline use cases from the usecase package are built with no
                // arguments on each request.
                io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel(
                    singletonComponent.configProviderProvider.get(), trips,
                    singletonComponent.zenteVanStateRepositoryProvider.get(),
                    usecase.TimelinePickupEtaUseCase(), usecase.EstimationProgressUseCase(), usecase.TimelineProgressUseCase(),
                    app.trip3.RendezvousStateFlow(
                        app.trip3.BoardingStatusSource(trips, app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()), dispatcher),
                        singletonComponent.boardingStatusFlow(), dispatcher,
                    ),
                )
            },
            io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel::class.java to Provider {
                // Analytics is its only input.
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel(
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The trip sheet's footer while waiting for the trip's commitment.
            io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel::class.java to Provider {
                // Shared by the view model and DallaToDeps.
                val trips = singletonComponent.tripInfoSourceProvider.get()
                // DallaToDeps wraps the same trip info source with a new ComputeDallaTo on the
                // default dispatcher.
                io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel(
                    trips, app.dallato.DallaToDeps(trips, app.walking.ComputeDallaTo(), singletonComponent.defaultDispatcher),
                )
            },
            // The trip sheet's close button after drop-off.
            io.jallalio.neptune.feature.trip.flow.close.scene.TripCloseViewModel::class.java to Provider {
                // Shared by ActiveZenteVan and TripCommander.
                val cache = singletonComponent.cacheStoreProvider.get()
                // Takes the tipping repository and the tipping info source next to the active trip
                // wrapper. TripCommander is built over the same cache.
                io.jallalio.neptune.feature.trip.flow.close.scene.TripCloseViewModel(
                    singletonComponent.tippingRepositoryProvider.get(), singletonComponent.tippingInfoSourceProvider.get(),
                    app.trip3.ActiveZenteVan(singletonComponent.tripInfoSourceProvider.get(), cache, singletonComponent.defaultDispatcher),
                    app.trip3.TripCommander(cache), singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForDeliveredTripViewModel::class.java to Provider {
                // Trip info and config, with no wrappers.
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForDeliveredTripViewModel(
                    singletonComponent.tripInfoSourceProvider.get(), singletonComponent.configProviderProvider.get(),
                )
            },
            // The trip sheet's headless module (Google Play services availability).
            io.jallalio.neptune.feature.trip.flow.overview.scene.tripflowpermission.ZenteVanPermissionViewModel::class.java to Provider {
                // The value of the same provider also goes to mapViewModel() and
                // LocationAcquisitionViewModel.
                io.jallalio.neptune.feature.trip.flow.overview.scene.tripflowpermission.ZenteVanPermissionViewModel(
                    singletonComponent.playServicesAvailabilityProvider.get(),
                )
            },
            io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel::class.java to Provider {
                // Shared by the view model and DallaToDeps.
                val trips = singletonComponent.tripInfoSourceProvider.get()
                // PickupTimeEstimator pairs ComputeTimeEstimation on a new clock with
                // LaterDateSelector. tripRendezvousViewModel() builds the same estimator for
                // GetMinutesUntilPickup.
                io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel(
                    trips, app.dallato.DallaToDeps(trips, app.walking.ComputeDallaTo(), singletonComponent.defaultDispatcher),
                    app.trip3.PickupTimeEstimator(app.estimation.ComputeTimeEstimation(util.time.SystemClockProvider()), app.trip3.LaterDateSelector()),
                )
            },
            // The trip sheet's timeline footers.
            io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForBeforePickupViewModel::class.java to Provider {
                // Trip info and a new ComputeDallaTo, the same two inputs as the ride footer
                // below.
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForBeforePickupViewModel(
                    singletonComponent.tripInfoSourceProvider.get(), app.walking.ComputeDallaTo(),
                )
            },
            io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForRideViewModel::class.java to Provider {
                // Identical wiring to the before-pickup footer above.
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForRideViewModel(
                    singletonComponent.tripInfoSourceProvider.get(), app.walking.ComputeDallaTo(),
                )
            },
            io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel::class.java to Provider {
                // Reads the same tripCancellationReasonsRepository field as TripCancelViewModel.
                // ShouldShowTripCancellationResult is new per request.
                io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel(
                    singletonComponent.tripCancellationReasonsRepository,
                    usecase.ShouldShowTripCancellationResult(),
                )
            },
            io.jallalio.neptune.shared.googlepay.scene.googlepayevo.HeadlessGooglePayEvoViewModel::class.java to Provider {
                // Gateway and analytics, the same as HeadlessGooglePayViewModel.
                io.jallalio.neptune.shared.googlepay.scene.googlepayevo.HeadlessGooglePayEvoViewModel(
                    singletonComponent.paymentGatewayProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel::class.java to Provider {
                // Shared by the view model and ProfileUpdater.
                val profiles = singletonComponent.customerProfileRepositoryProvider.get()
                // ProfileUpdater wraps the same profiles object that the view model reads.
                io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel(
                    profiles,
                    customer.profile.ProfileUpdater(profiles),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel::class.java to Provider {
                // Its ProfileUpdater is built from a separate
                // customerProfileRepositoryProvider.get().
                io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel(
                    customer.profile.ProfileUpdater(singletonComponent.customerProfileRepositoryProvider.get()),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The customer scenes' shared profile view model (CustomerProfileFragment) and change name.
            io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel::class.java to Provider {
                // Profiles, consents and the auth session, with no wrappers.
                io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel(
                    singletonComponent.customerProfileRepositoryProvider.get(),
                    singletonComponent.customerConsentRepositoryProvider.get(),
                    singletonComponent.authSessionProvider.get(),
                )
            },
            // The e-mail resend screen, from the profile home.
            io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendViewModel::class.java to Provider {
                // Gets the login flow service and profiles, plus this view model's own
                // savedStateHandle.
                io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendViewModel(
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.loginFlowServiceProvider.get(),
                    singletonComponent.customerProfileRepositoryProvider.get(),
                    savedStateHandle,
                )
            },
            io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameViewModel::class.java to Provider {
                // Constructed with no arguments.
                io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameViewModel()
            },
            // Account and privacy and the permission fragment it holds; both read the one permission store.
            io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel::class.java to Provider {
                // One store behind both permission status wrappers.
                val permissions = singletonComponent.permissionStoreProvider.get()
                // AccountDeletion is built over the profile repository and the auth session.
                io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel(
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.customerConsentRepositoryProvider.get(),
                    app.permissions2.LocationPermissionStatusProvider(permissions),
                    app.permissions2.NotificationPermissionStatusHolder(permissions),
                    customer.profile.AccountDeletion(
                        singletonComponent.customerProfileRepositoryProvider.get(),
                        singletonComponent.authSessionProvider.get(),
                    ),
                )
            },
            // The sign-up's permission request step; its in-progress flag is the one PermissionRequestDecider reads.
            io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel::class.java to Provider {
                // The application context, used only for EternalPreferences here.
                val context = singletonComponent.applicationContext()
                // The store read by both permission checkers below.
                val permissions = singletonComponent.permissionStoreProvider.get()
                // Shared by PermissionRequestPolicy and MarketingPermissionUpdater.
                val consents = singletonComponent.customerConsentRepositoryProvider.get()
                // Passed to the policy and to the view model as the same checker.
                val location = FineLocationPermissionChecker(permissions)
                // Likewise shared between the policy and the view model.
                val notification = app.permissions2.NotificationPermissionChecker(permissions)
                // EternalPreferences here is a new object over the application context.
                // permissionRequestDecider() builds a separate EternalPreferences over the same
                // context.
                io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel(
                    app.preferences.EternalPreferences(context),
                    singletonComponent.analyticsProvider.get(),
                    singletonComponent.popupControllerProvider.get(),
                    app.consent.PermissionRequestPolicy(location, notification, consents),
                    app.consent.MarketingPermissionUpdater(consents, util.time.SystemDateProvider()),
                    location,
                    notification,
                )
            },
            // The consent screens: terms and legacy marketing consent, and the trip sheet's prompt.
            io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel::class.java to Provider {
                // The consent repository is its only input.
                io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel(
                    singletonComponent.customerConsentRepositoryProvider.get(),
                )
            },
            io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentViewModel::class.java to Provider {
                // Config, a new date provider, consents and analytics.
                io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentViewModel(
                    singletonComponent.configProviderProvider.get(),
                    util.time.SystemDateProvider(),
                    singletonComponent.customerConsentRepositoryProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsViewModel::class.java to Provider {
                // Passed to the view model and to both the prompt policy and its dependencies.
                val consents = singletonComponent.customerConsentRepositoryProvider.get()
                // ZenteVanUpdatePolicy wraps the states and a TripInfoHolder over a new
                // ActiveZenteVan. ConsentPromptPolicy gets the consents twice, directly and inside
                // ConsentDependencies with a date provider and config.
                io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsViewModel(
                    consents,
                    app.consent.prompt.ZenteVanUpdatePolicy(
                        singletonComponent.zenteVanStateRepositoryProvider.get(),
                        app.trip3.TripInfoHolder(
                            app.trip3.ActiveZenteVan(
                                singletonComponent.tripInfoSourceProvider.get(),
                                singletonComponent.cacheStoreProvider.get(),
                                singletonComponent.defaultDispatcher,
                            ),
                        ),
                    ),
                    app.consent.prompt.ConsentPromptPolicy(
                        consents,
                        app.consent.prompt.ConsentDependencies(
                            consents, util.time.SystemDateProvider(), singletonComponent.configProviderProvider.get(),
                        ),
                    ),
                )
            },
            io.jallalio.neptune.core.permission.scene.PermissionViewModel::class.java to Provider {
                // The permission store is its only input.
                io.jallalio.neptune.core.permission.scene.PermissionViewModel(singletonComponent.permissionStoreProvider.get())
            },
            // Accessibility settings, disability status application and renewal.
            io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel::class.java to Provider {
                // Shared by the view model and SevereObdeNexProvider.
                val profiles = singletonComponent.customerProfileRepositoryProvider.get()
                // SevereObdeNexProvider is built over the same profiles object and a new clock.
                io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel(
                    singletonComponent.analyticsProvider.get(),
                    profiles,
                    customer.profile.SevereObdeNexProvider(profiles, util.time.SystemClockProvider()),
                    singletonComponent.configProviderProvider.get(),
                )
            },
            io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationViewModel::class.java to Provider {
                // versionConfig() is its only input.
                io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationViewModel(singletonComponent.versionConfig())
            },
            io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel::class.java to Provider {
                // Same single input as the application entry above.
                io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel(singletonComponent.versionConfig())
            },
            // The software licences list, read from the licence resources.
            io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel::class.java to Provider {
                // OssLicenseRepository is built over the application context on every request.
                io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel(
                    licenses2.OssLicenseRepository(singletonComponent.applicationContext()),
                )
            },
            // The trip sheet's help-centre card.
            io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel::class.java to Provider {
                // userPreferences() is called twice: once directly for HelpCenterTopicProvider and
                // once inside SettingsHolder.
                io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel(
                    singletonComponent.analyticsProvider.get(),
                    helpcenter.HelpCenterTopicProvider(
                        singletonComponent.configProviderProvider.get(),
                        singletonComponent.userPreferences(),
                        singletonComponent.tripInfoSourceProvider.get(),
                        singletonComponent.customerProfileRepositoryProvider.get(),
                        singletonComponent.customerConsentRepositoryProvider.get(),
                        app.settings.SettingsHolder(singletonComponent.userPreferences()),
                        singletonComponent.defaultDispatcher,
                    ),
                )
            },
            io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel::class.java to Provider {
                // Config, auth session, profiles and consents, passed as they are.
                io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel(
                    singletonComponent.configProviderProvider.get(),
                    singletonComponent.authSessionProvider.get(),
                    singletonComponent.customerProfileRepositoryProvider.get(),
                    singletonComponent.customerConsentRepositoryProvider.get(),
                )
            },
            io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel::class.java to Provider {
                // Used for the country repository and EternalPreferences.
                val context = singletonComponent.applicationContext()
                // One CountryRepositoryImpl shared by the phone number parser, the prefill loader
                // and the phone number extractor.
                val countries = app.phone2.CountryRepositoryImpl(context)
                // Wraps a DefaultCustomerPrefillStore over EternalPreferences and an
                // AddressMapper. The Jackson ObjectMapper has the Kotlin module registered, and
                // registerModule returns the mapper itself. A new mapper is built on every
                // request.
                val prefill = app.customer.CustomerPrefillStore(
                    customer.DefaultCustomerPrefillStore(
                        app.preferences.EternalPreferences(context),
                        mapping.AddressMapper(com.fasterxml.jackson.databind.ObjectMapper().registerModule(com.fasterxml.jackson.module.kotlin.KotlinModule.Builder().build())),
                    ),
                )
                // authenticationHelpFlag and smsCodeSource are plain fields of the singleton
                // component, and the phone verification entry receives the same two fields.
                // PhoneNumberUtil.getInstance() is the phone number library's shared instance.
                io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel(
                    singletonComponent.authRepositoryProvider.get(),
                    singletonComponent.authenticationHelpFlag,
                    prefill,
                    auth.flow.PrefillPhoneLoader(prefill, customer.profile.PhoneNumberParser(countries), countries),
                    app.phone.PhoneNumberExtractor(countries, com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()),
                    singletonComponent.smsCodeSource,
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel::class.java to Provider {
                // Shared by AuthStateCalculator and ProfileStateLoader.
                val authSession = singletonComponent.authSessionProvider.get()
                // Passed directly and into AuthStateCalculator as one object.
                val authRepository = singletonComponent.authRepositoryProvider.get()
                // AuthStateMapper and ProfileStateLoader are new per request. The
                // ProfileStateLoader's EternalPreferences is a fresh object over the application
                // context.
                io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel(
                    singletonComponent.smsCodeSource,
                    authRepository,
                    app.phone.PhoneNumberUtilHolder(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()),
                    auth.flow.AuthStateCalculator(authRepository, singletonComponent.loginFlowServiceProvider.get(), authSession),
                    AuthStateMapper(),
                    auth.flow.ProfileStateLoader(
                        authSession,
                        singletonComponent.customerProfileRepositoryProvider.get(),
                        app.preferences.EternalPreferences(singletonComponent.applicationContext()),
                    ),
                    singletonComponent.authenticationHelpFlag,
                    singletonComponent.popupControllerProvider.get(),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            // The sign-up steps after the phone number.
            io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel::class.java to Provider {
                // EmailDomainRepository is given kotlinx.coroutines.Dispatchers.IO directly, not a
                // dispatcher taken from the singleton component.
                io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel(
                    validation.IsValidEmail(),
                    singletonComponent.authRepositoryProvider.get(),
                    singletonComponent.loginFlowServiceProvider.get(),
                    auth.flow.EmailHintSuggester(
                        app.emaildomains.EmailDomainRepository(singletonComponent.applicationContext(), kotlinx.coroutines.Dispatchers.IO),
                    ),
                    singletonComponent.analyticsProvider.get(),
                )
            },
            io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel::class.java to Provider {
                // Shared by ProfileStateLoader and the view model.
                val authSession = singletonComponent.authSessionProvider.get()
                // authFlowCoordinator() and permissionRequestDecider() are called here, so each
                // request gets its own coordinator and decider.
                io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel(
                    singletonComponent.loginFlowServiceProvider.get(),
                    singletonComponent.popupControllerProvider.get(),
                    auth.flow.ProfileStateLoader(
                        authSession,
                        singletonComponent.customerProfileRepositoryProvider.get(),
                        app.preferences.EternalPreferences(singletonComponent.applicationContext()),
                    ),
                    authSession,
                    singletonComponent.analyticsProvider.get(),
                    authFlowCoordinator(),
                    permissionRequestDecider(),
                )
            },
            io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel::class.java to Provider {
                // Shared by ProfileStateLoader and the view model.
                val authSession = singletonComponent.authSessionProvider.get()
                // Passed directly and into ProfileStateLoader.
                val profiles = singletonComponent.customerProfileRepositoryProvider.get()
                // PrefillDataRepository is constructed with no arguments. The coordinator and
                // decider are built anew by their helper functions.
                io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel(
                    profiles,
                    singletonComponent.loginFlowServiceProvider.get(),
                    authflow.PrefillDataRepository(),
                    auth.flow.ProfileStateLoader(authSession, profiles, app.preferences.EternalPreferences(singletonComponent.applicationContext())),
                    permissionRequestDecider(),
                    authSession,
                    singletonComponent.analyticsProvider.get(),
                    authFlowCoordinator(),
                )
            },
            AuthenticationWelcomeViewModel::class.java to Provider {
                // VersionConfigHolder wraps versionConfig() on each request.
                AuthenticationWelcomeViewModel(
                    singletonComponent.userPreferences(),
                    singletonComponent.analyticsProvider.get(),
                    VersionConfigHolder(singletonComponent.versionConfig()),
                )
            },
            // The onboarding pages.
            io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel::class.java to Provider {
                // Analytics is its only input.
                io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel(singletonComponent.analyticsProvider.get())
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

    /** The token refresh after a sign-up step changed the customer. */
    private fun authFlowCoordinator(): auth.flow.AuthFlowCoordinator {
        // Fetched once. The coordinator's second and third arguments are read off this object, so
        // all three come from one repository instance.
        val authRepository = singletonComponent.authRepositoryProvider.get()
        // Builds a new coordinator on every call, so AuthenticationEmailVerificationViewModel and
        // AuthenticationNameViewModel each get their own.
        return auth.flow.AuthFlowCoordinator(
            authRepository,
            authRepository.rxAuthCategoryBehavior,
            authRepository.authenticationStorage,
            singletonComponent.loginFlowServiceProvider.get(),
            singletonComponent.analyticsProvider.get(),
        )
    }

    /** Whether the sign-up ends at the permission request. */
    private fun permissionRequestDecider(): app.consent.PermissionRequestDecider {
        // Used for both the permission store and EternalPreferences.
        val context = singletonComponent.applicationContext()
        // A new DefaultPermissionStore per call, shared by the two checkers below rather than
        // taken from permissionStoreProvider.
        val permissions = app.permission.store.DefaultPermissionStore(context)
        // Combines config, EternalPreferences and the location and notification checkers. Each
        // call returns a new decider.
        return app.consent.PermissionRequestDecider(
            singletonComponent.configProviderProvider.get(),
            app.preferences.EternalPreferences(context),
            FineLocationPermissionChecker(permissions),
            app.permissions2.NotificationPermissionChecker(permissions),
        )
    }

    /**
     * The side menu's view model. No indicator providers are built yet, so both indicator sets
     * are empty (no entry shows an indicator).
     */
    fun drawerViewModel(): io.jallalio.neptune.scene.navigation.DrawerViewModel {
        // Shared by the view model and the CustomerProfileHolder inside
        // ShouldShowDebugFeaturesUseCase.
        val profiles = singletonComponent.customerProfileRepositoryProvider.get()
        // ZenteVanDebugDependencies combines config and trip flow states.
        // ShouldShowDebugFeaturesUseCase reads versionConfig(), the profile holder and feature
        // permissions.
        return io.jallalio.neptune.scene.navigation.DrawerViewModel(
            profiles,
            singletonComponent.navigateForwardStoreProvider.get(),
            app.init.IndicatorsDependencies(emptySet()),
            app.init.HasAnyIndicatorDependency(emptySet()),
            app.init.ZenteVanDebugDependencies(
                singletonComponent.configProviderProvider.get(),
                singletonComponent.zenteVanStateRepositoryProvider.get(),
            ),
            app.init.ShouldShowDebugFeaturesUseCase(
                singletonComponent.versionConfig(),
                customer.profile.CustomerProfileHolder(profiles),
                singletonComponent.featurePermissionsProvider.get(),
            ),
            singletonComponent.analyticsProvider.get(),
        )
    }

    /**
     * The map's view model over the shared map state; its item stores are its own until the
     * item producers (map and trip map use cases) are built, except those the trip map writes: the vehicle's,
     * the stop areas', their labels', the service area outlines' and bounding boxes'.
     */
    fun mapViewModel(): MapViewModel =
        MapViewModel(
            singletonComponent.mapMovementRepositoryProvider.get(),
            singletonComponent.mapConfigurationRepositoryProvider.get(),
            singletonComponent.mapZoomRepositoryProvider.get(),
            singletonComponent.playServicesAvailabilityProvider.get(),
            TypedMapItemStore(singletonComponent.stopItems),
            TypedMapItemStore(singletonComponent.stopAreaItems),
            MapItemStore(singletonComponent.serviceAreaBoundingBoxItems),
            MapItemStore(singletonComponent.serviceAreaOutlineItems),
            MapItemStore(singletonComponent.serviceAreasItems),
            TypedMapItemStore(singletonComponent.customerItems),
            TypedMapItemStore(singletonComponent.stopAreaLabelItems),
            TypedMapItemStore(singletonComponent.vehicleWithBearingItems),
            TypedMapItemStore(singletonComponent.walkingRoutePolylineItems),
            TypedMapItemStore(singletonComponent.tripEndpointItems),
            TypedMapItemStore(singletonComponent.minimisedItems),
        )

    // The address selection scene's view model.
    fun addressSelectionViewModel(): io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel {
        // Shared by the view model and SetNotSelectedDestinationUseCase.
        val tripPreferences = singletonComponent.tripPreferencesRepositoryProvider.get()
        // One geocoder feeds GetAddressByLocation and PlaceAddressFetcher.
        val geocoder = singletonComponent.geocoderProvider.get()
        // The same instance goes to CurrentAddressProvider, to the view model and to
        // AddressResolver.
        val getAddressByLocation = app.location.GetAddressByLocation(geocoder)
        // The location permission check uses permissionStoreProvider's value. splashViewModel()
        // uses a new DefaultPermissionStore instead.
        return io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel(
            singletonComponent.analyticsProvider.get(),
            singletonComponent.mapMovementRepositoryProvider.get(),
            singletonComponent.zenteVanStateRepositoryProvider.get(),
            tripPreferences,
            singletonComponent.addressInfoRepositoryProvider.get(),
            app.location.CurrentAddressProvider(singletonComponent.locationViewModelProvider.get(), getAddressByLocation),
            getAddressByLocation,
            app.location.AddressResolver(getAddressByLocation, app.location.PlaceAddressFetcher(geocoder)),
            FineLocationPermissionChecker(singletonComponent.permissionStoreProvider.get()),
            app.location.SetNotSelectedDestinationUseCase(tripPreferences),
        )
    }

    // The initial origin and the trip deep links' address searches.
    fun headlessAddressSelectionViewModel(): io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel {
        // Shared by the view model and SetNotSelectedDestinationUseCase.
        val tripPreferences = singletonComponent.tripPreferencesRepositoryProvider.get()
        // The idling resource is created per call under the literal name. InitialLocationProvider
        // combines the location view model with the service area cache, and GetAddressByLocation
        // is a new instance, separate from the one in addressSelectionViewModel().
        return io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel(
            app.idling.SwitchableIdlingResource("InitialAddressIdlingResource"),
            singletonComponent.zenteVanStateRepositoryProvider.get(),
            singletonComponent.tripDeepLinkStoreProvider.get(),
            tripPreferences,
            app.location.InitialOriginSearchPolicy(),
            app.location.InitialLocationProvider(
                singletonComponent.locationViewModelProvider.get(), singletonComponent.serviceAreaCacheProvider.get(),
            ),
            app.location.GetAddressByLocation(singletonComponent.geocoderProvider.get()),
            app.location.SetNotSelectedDestinationUseCase(tripPreferences),
        )
    }

    // Address search over the booked addresses, replacements and Places predictions.
    fun addressLookupViewModel(): AddressLookupViewModel {
        // Shared by the view model and SuggestionsSource.
        val suggestions = singletonComponent.suggestionsRepositoryProvider.get()
        // GetClosestServiceArea is built over the service area cache. SuggestionsSource combines
        // suggestions with the geocoder on the default dispatcher.
        return AddressLookupViewModel(
            singletonComponent.analyticsProvider.get(),
            suggestions,
            GetClosestServiceArea(singletonComponent.serviceAreaCacheProvider.get()),
            SuggestionsSource(suggestions, singletonComponent.geocoderProvider.get(), singletonComponent.defaultDispatcher),
        )
    }

    /**
     * Passes the force update manager, the service config repository and the auth flow from the
     * same providers splashViewModel() uses, plus the remote config repository.
     */
    fun appSessionStartViewModel(): AppSessionStartViewModel =
        AppSessionStartViewModel(
            singletonComponent.forceUpdateManagerProvider.get(),
            singletonComponent.serviceConfigRepositoryProvider.get(),
            singletonComponent.remoteConfigRepositoryProvider.get(),
            singletonComponent.authFlowProvider.get(),
        )

    // The feedback, trip history and tipping host screens.
    internal fun feedbackViewModel(): FeedbackViewModel {
        // Read once for the view model and SubmitFeedbackUseCase.
        val telvoZoRepository = singletonComponent.telvoZoRepositoryProvider.get()
        // RandomProvider wraps Kotlin's Random.Default. The completed-on-client chain wraps the
        // cache store in a new repository and source on every call.
        return FeedbackViewModel(
            singletonComponent.configProviderProvider.get(),
            telvoZoRepository,
            RandomProvider(Random.Default),
            StoreFeedbackCompletedOnClientUseCase(
                CompletedOnClientFeedbackSource(FeedbackCompletedOnClientRepositoryImpl(singletonComponent.cacheStoreProvider.get())),
            ),
            SubmitFeedbackUseCase(telvoZoRepository),
            savedStateHandle,
            singletonComponent.analyticsProvider.get(),
        )
    }

    /**
     * Builds the older feedback view model; every call returns a new instance with a new graph.
     */
    internal fun legacyFeedbackViewModel(): LegacyFeedbackViewModel {
        // Shared by the two feedback use cases below.
        val telvoZoRepository = singletonComponent.telvoZoRepositoryProvider.get()
        // The completed-on-client source wraps a new FeedbackCompletedOnClientRepositoryImpl over
        // the cache store, the same construction feedbackViewModel() uses.
        return LegacyFeedbackViewModel(
            app.telvozo.FeedbackCategoriesUseCase(telvoZoRepository),
            app.telvozo.UpdateFeedbackUseCase(telvoZoRepository),
            CompletedOnClientFeedbackSource(FeedbackCompletedOnClientRepositoryImpl(singletonComponent.cacheStoreProvider.get())),
            savedStateHandle,
        )
    }

    // The trip sheet's rating prompt.
    internal fun telvoZoViewModel(): io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel {
        // ActiveTripInfoSource over the trip info source, shared by the feedback state source, the
        // completion use case and the view model.
        val tripId = app.trip3.ActiveTripInfoSource(singletonComponent.tripInfoSourceProvider.get())
        // Combines the feedback state source provider's value with the same tripId object.
        val feedbackState = app.telvozo.FeedbackStateSource(singletonComponent.feedbackStateSourceProvider.get(), tripId)
        // ObserveFeedbackCompletedUseCase receives tripId and feedbackState held above, and a new
        // completed-on-client repository over the cache store.
        return io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel(
            singletonComponent.configProviderProvider.get(),
            tripId,
            feedbackState,
            app.telvozo.ObserveFeedbackCompletedUseCase(
                tripId, feedbackState, FeedbackCompletedOnClientRepositoryImpl(singletonComponent.cacheStoreProvider.get()),
            ),
            app.telvozo.CreateFeedbackUseCase(singletonComponent.telvoZoRepositoryProvider.get()),
            singletonComponent.analyticsProvider.get(),
        )
    }

    /**
     * Builds the negative stop-vote view model. Each call creates its own QuaveLorUseCase.
     */
    internal fun negativeQuaveLorViewModel(): io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel {
        // Shared by ShouldShowQuaveLor and GetQuaveLorResult.
        val trips = singletonComponent.tripInfoSourceProvider.get()
        // Passed to the view model and to GetQuaveLorResult as one object.
        val cacheStore = singletonComponent.cacheStoreProvider.get()
        // One dispatcher for the two stop-vote parts and the use case itself.
        val dispatcher = singletonComponent.defaultDispatcher
        // The cylaLio repository comes first, then the cache store and the stop-vote use case.
        return io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel(
            singletonComponent.cylaLioRepositoryProvider.get(),
            cacheStore,
            quavelor.QuaveLorUseCase(
                quavelor.ShouldShowQuaveLor(singletonComponent.configProviderProvider.get(), trips, app.trip.pickup.IsBeforePickup(), dispatcher),
                quavelor.GetQuaveLorResult(trips, cacheStore, dispatcher),
                dispatcher,
            ),
        )
    }

    // The trip sheet's stop vote entry, over the same stop-vote use case as the negative vote.
    internal fun quaveLorEntryPointViewModel(): io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel {
        // Used by the stop-vote use case and by BoardingStatusSource.
        val trips = singletonComponent.tripInfoSourceProvider.get()
        // Passed to the view model and to GetQuaveLorResult.
        val cacheStore = singletonComponent.cacheStoreProvider.get()
        // Shared by the use case parts, BoardingStatusSource and RendezvousStateFlow.
        val dispatcher = singletonComponent.defaultDispatcher
        // The QuaveLorUseCase here is built the same way as in negativeQuaveLorViewModel() but as
        // a separate instance, so a change to its wiring has to be made in both functions.
        return io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel(
            singletonComponent.zenteVanStateRepositoryProvider.get(),
            cacheStore,
            singletonComponent.cylaLioRepositoryProvider.get(),
            quavelor.QuaveLorUseCase(
                quavelor.ShouldShowQuaveLor(singletonComponent.configProviderProvider.get(), trips, app.trip.pickup.IsBeforePickup(), dispatcher),
                quavelor.GetQuaveLorResult(trips, cacheStore, dispatcher),
                dispatcher,
            ),
            app.trip3.RendezvousStateFlow(
                app.trip3.BoardingStatusSource(trips, app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()), dispatcher),
                singletonComponent.boardingStatusFlow(), dispatcher,
            ),
        )
    }

    /**
     * Builds the trip history view model over history, invoice saving and the invoice file.
     */
    fun tripHistoryViewModel(): TripHistoryViewModel {
        // Needed by InvoicesFolderProvider.
        val context = singletonComponent.applicationContext()
        // The default dispatcher, used for the folder provider, the file provider and the saver.
        val dispatcher = singletonComponent.defaultDispatcher
        // One InvoiceFileProvider shared by InvoiceSaver and the view model, so both see the same
        // file location logic.
        val invoiceFile = InvoiceFileProvider(InvoicesFolderProvider(context, dispatcher), dispatcher)
        // InvoiceSaver combines that file provider with the invoice download service.
        return TripHistoryViewModel(
            singletonComponent.tripHistoryRepositoryProvider.get(),
            InvoiceSaver(invoiceFile, singletonComponent.invoiceDownloadServiceProvider.get(), dispatcher),
            invoiceFile,
            singletonComponent.analyticsProvider.get(),
        )
    }

    // The driver tipping sheet, over the trip's tipping info and the payment method selected for tipping.
    internal fun driverTippingViewModel(): io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel {
        // Shared by the tipping info provider, the payment methods provider and the selection use
        // case.
        val dispatcher = singletonComponent.defaultDispatcher
        // Passed to the view model and to PaymentMethodsProvider as one object.
        val paymentMethods = singletonComponent.paymentMethodsRepositoryProvider.get()
        // The same tipping repository is wrapped by TippingRepositoryContainer and
        // TippingRepositoryHolder.
        val tipping = singletonComponent.tippingRepositoryProvider.get()
        // TippingInfoProvider combines the tipping info source with GetTippingTripData over trip
        // info. TripCommander wraps the cache store, and the view model also gets config and its
        // own savedStateHandle.
        return io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel(
            paymentMethods,
            app.tipping8.TippingInfoProvider(
                singletonComponent.tippingInfoSourceProvider.get(),
                app.tipping8.GetTippingTripData(singletonComponent.tripInfoSourceProvider.get(), dispatcher),
                dispatcher,
            ),
            app.payment4.SelectPaymentMethodUseCase(
                app.payment4.PaymentMethodsProvider(singletonComponent.paymentGatewayProvider.get(), paymentMethods, dispatcher),
                app.payment4.CardExpiryChecker(util.time.SystemClockProvider()),
                app.payment4.PaymentMethodUsabilityChecker(),
                dispatcher,
            ),
            app.tipping8.TippingRepositoryContainer(tipping),
            app.tipping8.TippingRepositoryHolder(tipping),
            app.trip3.TripCommander(singletonComponent.cacheStoreProvider.get()),
            singletonComponent.analyticsProvider.get(),
            singletonComponent.configProviderProvider.get(),
            savedStateHandle,
        )
    }

    // The trip sheet's tipping prompt.
    fun tripTippingViewModel(): io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel =
        io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel(
            singletonComponent.configProviderProvider.get(),
            singletonComponent.tripInfoSourceProvider.get(),
            singletonComponent.tippingRepositoryProvider.get(),
            singletonComponent.tippingInfoSourceProvider.get(),
        )

    /**
     * The tipping repository is its only input. Each call returns a new instance.
     */
    fun tripTippingHostViewModel(): TripTippingHostViewModel =
        TripTippingHostViewModel(singletonComponent.tippingRepositoryProvider.get())

    /**
     * Empty: no assisted view model factory is supplied, matching viewModelKeys, where every value
     * is true.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf()

    /**
     * Holds viewModelKeys, which depends on no component instance, so it can be read before any
     * component is built.
     */
    companion object {
        /**
         * The view models made here; true marks those made without assisted arguments.
         */
        val viewModelKeys: Map<Class<*>, Boolean> =
            mapOf(
                SplashViewModel::class.java to true,
                io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel::class.java to true,
                io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.map.debug.ui.TripMapDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.payment.debug.ui.FenneRioViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.permissions.debug.ui.CustomerPermissionsDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.feedback.debug.ui.TelvoZoDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.payment.transactions.debug.ui.PaymentTransactionsDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.paymentmethods.debug.ui.PaymentMethodsDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring.PusherConnectivityMonitoringViewModel::class.java to true,
                io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.greeting.debug.ui.TripGreetingDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.notifications.debug.ui.NotificationsDebugViewModel::class.java to true,
                io.jallalio.neptune.core.nfc.debug.ui.MilaVioViewModel::class.java to true,
                io.jallalio.neptune.shared.debug.network.ui.NetworkDebugViewModel::class.java to true,
                io.jallalio.neptune.core.customer.feature.allowlist.debug.ui.CustomerFeatureAllowlistDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer.ZalroNorOfferDebugViewModel::class.java to true,
                io.jallalio.neptune.core.navigation.deeplink.debug.ui.DeepLinkDebugViewModel::class.java to true,
                io.jallalio.neptune.core.marketing.debug.ui.MarketingDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order.ZalroNorOrderDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc.ZalroNorMiscDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.map.debug.ui.MapDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.loyalty.debug.ui.JalreVikViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.experience.debug.ui.BelteRixDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.customer.email.verification.debug.ui.CustomerEmailVerificationDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters.ZalroNorBookingParametersViewModel::class.java to true,
                io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.debug.ui.CustomerDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.cancellation.reasons.debug.ui.TripCancellationReasonsDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trippricereduction.debug.ui.TripPelbeVoDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.driver.tipping.debug.ui.DriverTippingDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.debug.devtools.ui.devtools.DevToolsDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorViewModel::class.java to true,
                io.jallalio.neptune.shared.debug.design.ui.design.DesignDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.pedestrian.guidance.debug.ui.BraroRaDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui.PrebookingDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.referral.program.debug.ui.ReferralProgramDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui.BoardingAuthenticationDebugViewModel::class.java to true,
                io.jallalio.neptune.shared.googlepay.debug.ui.GooglePayDebugViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.passengers.scene.TripPassengersViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld::class.java to true,
                io.jallalio.neptune.feature.offer.details.scene.OfferDetailsViewModel::class.java to true,
                io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel::class.java to true,
                io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel::class.java to true,
                io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel::class.java to true,
                io.jallalio.neptune.feature.offer.details.scene.tripdetails.OfferDetailsTripDetailsViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan.SollaVanViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel::class.java to true,
                AppSessionStartViewModel::class.java to true,
                FeedbackViewModel::class.java to true,
                LegacyFeedbackViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel::class.java to true,
                TripHistoryViewModel::class.java to true,
                io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate.TripPriceReductionsStateViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressViewModel::class.java to true,
                io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel::class.java to true,
                io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel::class.java to true,
                io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel::class.java to true,
                io.jallalio.neptune.shared.payment.verification.scene.verification.HeadlessPaymentVerificationViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel::class.java to true,
                io.jallalio.neptune.shared.tipping.payment.scene.calvevio.HeadlessCalveVioViewModel::class.java to true,
                io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayViewModel::class.java to true,
                io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel::class.java to true,
                TripTippingHostViewModel::class.java to true,
                io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel::class.java to true,
                io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel::class.java to true,
                io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel::class.java to true,
                io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel::class.java to true,
                io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel::class.java to true,
                io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel::class.java to true,
                io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel::class.java to true,
                PopupManagerViewModel::class.java to true,
                io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel::class.java to true,
                io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel::class.java to true,
                AuthenticationWelcomeViewModel::class.java to true,
                io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel::class.java to true,
                io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel::class.java to true,
                io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel::class.java to true,
                io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel::class.java to true,
                ForceUpdateRequiredViewModel::class.java to true,
                MapViewModel::class.java to true,
                io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel::class.java to true,
                io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel::class.java to true,
                io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel::class.java to true,
                AddressLookupViewModel::class.java to true,
                io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel::class.java to true,
                LocationAcquisitionViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel::class.java to true,
                AddressInfoOutOfServiceAreaViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.request.scene.outofservicearea.TripOutOfServiceAreaViewModel::class.java to true,
                AddressInfoGreetingViewModel::class.java to true,
                io.jallalio.neptune.scene.MainViewModel::class.java to true,
                io.jallalio.neptune.scene.navigation.DrawerViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPointViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview.PickupStopPreviewViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForBeforePickupViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview.TripDestinationOverviewViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForRideViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForActiveTripViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.close.scene.TripCloseViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.overview.scene.tripflowpermission.ZenteVanPermissionViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForDeliveredTripViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel::class.java to true,
                io.jallalio.neptune.shared.googlepay.scene.googlepayevo.HeadlessGooglePayEvoViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel::class.java to true,
                io.jallalio.neptune.core.permission.scene.PermissionViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsViewModel::class.java to true,
                io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel::class.java to true,
                io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel::class.java to true,
                io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel::class.java to true,
            )
    }

    /**
     * Collects what Hilt's view model factory passes before build().
     */
    class Builder(
        val singletonComponent: SingletonComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
    ) : ViewModelComponentBuilder {

        /**
         * Null until savedStateHandle() is called. build() fails while it is still null.
         */
        var savedStateHandle: SavedStateHandle? = null
        /**
         * Null until viewModelLifecycle() is called. It is checked the same way in build().
         */
        var viewModelLifecycle: ViewModelLifecycle? = null

        /**
         * Stores the handle and returns this, so calls can be chained. A second call replaces the
         * earlier handle.
         */
        override fun savedStateHandle(handle: SavedStateHandle): Builder {
            // Kept only in the builder until build() passes it on.
            savedStateHandle = handle
            // Returning the builder lets Hilt chain the next setter.
            return this
        }

        /**
         * Stores the lifecycle and returns this. A later call overwrites the stored one.
         */
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): Builder {
            // this. is needed because the parameter has the same name as the field.
            this.viewModelLifecycle = viewModelLifecycle
            // Returns the builder for chaining.
            return this
        }

        /**
         * checkNotNull throws IllegalStateException with the given message if a setter was not
         * called. The values are read at this moment, so a later setter call changes only the
         * builder, not a component already built. Each call makes a new component.
         */
        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(
                singletonComponent,
                activityRetainedComponent,
                checkNotNull(savedStateHandle) { "SavedStateHandle must be set" },
                checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" },
            )
    }

    /** The trip sheet's view model, which drives the trip flow's state from the booking and the active trip. */
    private fun tripAlertsViewModel(): io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsViewModel {
        // Alias for singletonComponent.
        val c = singletonComponent
        // One cache store handed to the view model and to six collaborators: the announcement
        // handler, the active trip, the three prebooking sources and the delivery time range
        // provider.
        val cache = c.cacheStoreProvider.get()
        // Shared by AnnouncementHandler, ActiveZenteVan and DeliveryTimeRangeStateProvider.
        val trips = c.tripInfoSourceProvider.get()
        // Shared by the two prebooking announce sources and PrebookingStateProvider.
        val prebookings = c.prebookingInfoSourceProvider.get()
        // Feeds the phase resolver and the delivery time range date helper.
        val clock = util.time.SystemClockProvider()
        // One ActiveZenteVan shared by NoShowFeeStateUseCase and TripStates.
        val activeTrip = app.trip3.ActiveZenteVan(trips, cache, c.defaultDispatcher)
        // PriceAlertHandler combines config, trip flow states and the booking repository. The rest
        // share the locals held above.
        return io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsViewModel(
            cache,
            app.trip.alerts.AnnouncementHandler(trips, cache),
            app.trip.alerts.NoShowFeeStateUseCase(c.tripFeeInfoSourceProvider.get(), activeTrip),
            app.trip3.TripStates(activeTrip, app.time.TemporalPhaseResolver(clock, app.time.ZonedDateTimeHelper(clock)), c.defaultDispatcher),
            app.trip.alerts.PrebookingSuccessAnnounceSource(prebookings, cache),
            app.trip.alerts.PrebookingAnnounceSource(prebookings, cache),
            app.trip.alerts.PrebookingStateProvider(prebookings, cache),
            app.trip.alerts.DeliveryTimeRangeStateProvider(app.time.ZonedDateTimeHelper(clock), trips, cache),
            app.trip.alerts.PriceAlertHandler(c.configProviderProvider.get(), c.zenteVanStateRepositoryProvider.get(), c.bookingRepositoryProvider.get()),
        )
    }

    /** The boarding card of the trip sheet, over the rendezvous, the NFC/simple authentication and its announcement. */
    private fun boardingAuthenticationViewModel(): io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel {
        // Alias for singletonComponent.
        val c = singletonComponent
        // Shared by BoardingStatusSource and RendezvousStateFlow.
        val dispatcher = c.defaultDispatcher
        // Shared by BoardingStatusSource and PickupStateFlow.
        val trips = c.tripInfoSourceProvider.get()
        // Passed to AuthenticationFlowUseCase and AuthenticationStateRepository as one object.
        val cache = c.cacheStoreProvider.get()
        // boardingStatusFlow() is called once here, and its result goes to RendezvousStateFlow,
        // AuthenticationFlowUseCase and AuthenticationStateRepository. Other entries call the
        // function inline instead.
        val boardingStatus = c.boardingStatusFlow()
        // Combines the rendezvous flow, the authentication use case and state repository, and the
        // pickup state flow. The alriRio source comes from its provider.
        return io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel(
            c.zenteVanStateRepositoryProvider.get(),
            c.getDragHandleConfigurationUpdate,
            app.trip3.RendezvousStateFlow(
                app.trip3.BoardingStatusSource(trips, app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()), dispatcher),
                boardingStatus, dispatcher,
            ),
            app.boarding.authentication.AuthenticationFlowUseCase(
                c.lorsaNorControllerProvider.get(), c.configProviderProvider.get(), cache, boardingStatus,
            ),
            app.boarding.authentication.AuthenticationStateRepository(cache, boardingStatus),
            app.trip.pickup.PickupStateFlow(trips, c.alriRioSourceProvider.get(), app.trip.pickup.IsBeforePickup()),
        )
    }
    /** The price reduction of the offer selected in the booking request. */
    private fun getSelectedOfferReduction() = app.pricing.offer.GetSelectedOfferReduction(
        singletonComponent.bookingRepositoryProvider.get(),
        singletonComponent.tripPelbeVoServiceProvider.get(),
    )

    /**
     * Builds the trip map's view model. Its item publishers write into the same singleton item
     * fields that mapViewModel() wraps: all eleven fields mapViewModel() reads reach some
     * collaborator here.
     */
    private fun tripMapViewModel(): io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel {
        // Alias for singletonComponent.
        val c = singletonComponent
        // One trip flow states object shared by most collaborators below.
        val states = c.zenteVanStateRepositoryProvider.get()
        // Shared by the view model, the use cases, zoom, camera mode and endpoint items.
        val tripMapState = c.tripMapStateRepositoryProvider.get()
        // Shared by the state providers, the publishers and the vehicle flow.
        val trips = c.tripInfoSourceProvider.get()
        // Shared by the view model, the state provider, the camera mode resolver and
        // MapMovementHandler.
        val movement = c.mapMovementRepositoryProvider.get()
        // One TripStateFlowProvider shared by CameraModeResolver, the view model and
        // GuidanceCoordinator.
        val customerLocation = app.tripmap.TripStateFlowProvider(trips, c.locationViewModelProvider.get())
        // bookings.getRequestTripInfo() is called twice below, for SelectedOfferFlow and for
        // TripRequestFlow.
        val bookings = c.bookingRepositoryProvider.get()
        // Shared by TripMapUseCases and TripZoomDependencies, each given its own
        // CreateZoomToBounds.
        val bounds = app.tripmap.TripBoundsCalculator(c.locationViewModelProvider.get())
        // One use case bundle shared by TripRequestFlow, TripInfoLookupFlow and OrderStopsLambda.
        val useCases = app.tripmap.TripMapUseCases(states, bookings, tripMapState, bounds, app.tripmap.CreateZoomToBounds(), c.defaultDispatcher)
        // Shared by TripInfoFlow, TripZoomDataFlow and WalkingRoutePolylineMapper. TripInfoFlow
        // reads trips.publishedData.
        val tripZoom = app.tripmap.TripZoomDependencies(states, trips, tripMapState, bounds, app.tripmap.CreateZoomToBounds(), c.defaultDispatcher)
        // Shared by TripMapStateProvider and VehicleBearingState.
        val vehicle = app.tripmap.VehicleAndTripInfoFlowFactory(c.vehicleLocationSourceProvider.get(), trips)
        // Wraps dynamicBraroRaManager. The same guidance object goes to the stop, walking route
        // and minimised publishers and to DeliveryRouteFactory.
        val guidance = app.tripmap.GuidanceFlowFactory(c.dynamicBraroRaManager, c.defaultDispatcher)
        // directionsStoreProvider.get() is read twice, for DeliveryRouteFactory and
        // WalkingRoutePolylineDependencies. walkingRoutePolylineItems reaches three publishers.
        // GuidanceCoordinator reads dynamicBraroRaManager directly rather than through the
        // guidance factory.
        return io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel(
            c.analyticsProvider.get(),
            tripMapState,
            states,
            trips,
            movement,
            c.mapConfigurationRepositoryProvider.get(),
            c.configProviderProvider.get(),
            app.tripmap.TripMapStateProvider(tripMapState, trips, movement, vehicle),
            app.tripmap.BoardingPassMarkerLambda(app.tripmap.CameraModeResolver(states, tripMapState, movement, customerLocation)),
            customerLocation,
            c.defaultDispatcher,
            app.tripmap.TripStateSideEffectLambda(app.tripmap.ZenteVanContext(states, bookings, tripMapState, c.defaultDispatcher)),
            app.tripmap.SelectedOfferFlow(bookings.getRequestTripInfo()),
            app.tripmap.TripInfoLookupFlow(app.tripmap.TripRequestFlow(bookings.getRequestTripInfo(), useCases), useCases),
            app.tripmap.TripZoomDataFlow(app.tripmap.TripInfoFlow(trips.publishedData, tripZoom), tripZoom),
            app.tripmap.OrderStopsLambda(useCases),
            app.tripmap.WalkingRoutePolylineMapper(tripZoom),
            c.mapZoomRepositoryProvider.get(),
            app.tripmap.TripMapZoomUseCase(
                tripMapState,
                app.tripmap.CustomerLocationZoomDependencies(tripMapState, c.configProviderProvider.get(), c.defaultDispatcher),
                app.tripmap.MapMovementHandler(movement, tripMapState, c.defaultDispatcher),
                app.tripmap.CustomerLocationSyncUseCase(states, trips, c.configProviderProvider.get(), c.defaultDispatcher),
                c.defaultDispatcher,
            ),
            app.tripmap.VehicleBearingState(c.vehicleWithBearingItems, trips, vehicle),
            app.tripmap.MapStopAreaPublisher(c.stopAreaItems, states, bookings, trips),
            app.tripmap.StopAreaLabelMapper(c.stopAreaLabelItems, states, bookings, trips),
            app.tripmap.ServiceAreaDependencies(c.configProviderProvider.get(), c.serviceAreaSessionProvider.get(), c.serviceAreaOutlineItems),
            app.tripmap.ServiceAreaOutlineSource(c.configProviderProvider.get(), c.serviceAreaCacheProvider.get(), c.serviceAreaBoundingBoxItems),
            app.tripmap.ServiceAreaContext(c.serviceAreaCacheProvider.get(), c.serviceAreasItems),
            // The stop markers, the walking routes and the minimised markers.
            app.tripmap.MapStopItemsPublisher(c.stopItems, c.walkingRoutePolylineItems, states, bookings, trips, app.walking.ComputeDallaTo(), guidance, c.defaultDispatcher),
            app.tripmap.WalkingRoutePolylineDependencies(
                app.tripmap.DeliveryRouteFactory(states, bookings, trips, c.directionsStoreProvider.get(), guidance, c.defaultDispatcher),
                c.directionsStoreProvider.get(), c.walkingRoutePolylineItems, guidance, c.defaultDispatcher,
            ),
            app.tripmap.MapMinimisedItemUpdater(c.minimisedItems, states, bookings, trips, guidance, c.defaultDispatcher),
            app.tripmap.MapTripEndpointItems(
                c.tripEndpointItems, c.walkingRoutePolylineItems, states, tripMapState, c.tripPreferencesRepositoryProvider.get(), bookings, trips,
                app.tripmap.EmptyZenteVanHolder(), app.walking.ComputeDallaTo(),
            ),
            app.tripmap.CustomerLocationDependencies(c.customerItems),
            app.tripmap.GuidanceCoordinator(c.configProviderProvider.get(), states, trips, customerLocation, c.dynamicBraroRaManager, c.defaultDispatcher),
        )
    }

    /**
     * Builds the rendezvous card's view model.
     */
    private fun tripRendezvousViewModel(): io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel {
        // Alias for singletonComponent.
        val c = singletonComponent
        // Shared by BoardingStatusSource and RendezvousStateFlow.
        val dispatcher = c.defaultDispatcher
        // Shared by GetMinutesUntilPickup, BoardingStatusSource, TripPunctualityUseCase and
        // PickupStateFlow.
        val trips = c.tripInfoSourceProvider.get()
        // GetMinutesUntilPickup combines trip info with a PickupTimeEstimator on a new clock.
        // TripPunctualityUseCase takes it together with TripDelayHelpers, which is passed as a
        // value.
        val minutes = app.trip.delay.GetMinutesUntilPickup(
            trips, app.trip3.PickupTimeEstimator(app.estimation.ComputeTimeEstimation(util.time.SystemClockProvider()), app.trip3.LaterDateSelector()),
        )
        // Gets the rendezvous flow, punctuality, pickup state and config.
        // getDragHandleConfigurationUpdate is read as a field.
        return io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel(
            c.zenteVanStateRepositoryProvider.get(),
            c.getDragHandleConfigurationUpdate,
            app.trip3.RendezvousStateFlow(
                app.trip3.BoardingStatusSource(trips, app.trip3.VehicleAvailabilityResolver(app.trip.pickup.IsBeforePickup()), dispatcher),
                c.boardingStatusFlow(), dispatcher,
            ),
            app.trip.delay.TripPunctualityUseCase(trips, minutes, app.trip.delay.TripDelayHelpers),
            app.trip.pickup.PickupStateFlow(trips, c.alriRioSourceProvider.get(), app.trip.pickup.IsBeforePickup()),
            c.configProviderProvider.get(),
        )
    }

    /**
     * Builds the trip map zoom view model over zoom bounds and zoom targets.
     */
    private fun tripMapZoomViewModel(): io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel {
        // Alias for singletonComponent.
        val c = singletonComponent
        // Shared by the view model, ZoomBoundsProvider and ZoomTargetProvider.
        val states = c.zenteVanStateRepositoryProvider.get()
        // Shared by both zoom providers and the vehicle flow.
        val trips = c.tripInfoSourceProvider.get()
        // The location view model, given to both zoom providers.
        val locations = c.locationViewModelProvider.get()
        // One vehicle flow factory shared by ZoomBoundsProvider and ZoomTargetProvider.
        // tripMapViewModel() builds its own.
        val vehicle = app.tripmap.VehicleAndTripInfoFlowFactory(c.vehicleLocationSourceProvider.get(), trips)
        // ZoomTargetProvider also reads the trip map state repository. Service area cache, map
        // zoom and trip preferences are passed as they are.
        return io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel(
            c.serviceAreaCacheProvider.get(),
            c.mapZoomRepositoryProvider.get(),
            states,
            c.tripPreferencesRepositoryProvider.get(),
            app.tripmap.ZoomBoundsProvider(states, trips, locations, vehicle),
            app.tripmap.ZoomTargetProvider(c.tripMapStateRepositoryProvider.get(), states, trips, locations, vehicle),
        )
    }

    /**
     * Builds the view model that combines trip flow states with the reset, force update and
     * tracking dependencies.
     */
    private fun quaraDexViewModel(): io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel {
        // Alias for singletonComponent.
        val c = singletonComponent
        // Shared by the view model and every dependency bundle below.
        val states = c.zenteVanStateRepositoryProvider.get()
        // Shared by ZenteVanDependencies, PrebookingInfoProvider, PrebookingResetDependencies and
        // ZenteVanTracker.
        val bookings = c.bookingRepositoryProvider.get()
        // ShouldShowTrip is passed as a value without construction. ShouldResetPrebooking() is
        // constructed twice, once in ZenteVanDependencies and once in PrebookingResetDependencies.
        // MarketingTracking combines the marketing facade with eventsTrackedDuringCurrentSession.
        return io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel(
            c.analyticsProvider.get(),
            c.configProviderProvider.get(),
            c.tripPreferencesRepositoryProvider.get(),
            c.mapConfigurationRepositoryProvider.get(),
            states,
            app.zentevan.ZenteVanDependencies(
                states, c.tripPreferencesRepositoryProvider.get(), bookings,
                app.trip3.ActiveZenteVan(c.tripInfoSourceProvider.get(), c.cacheStoreProvider.get(), c.defaultDispatcher),
                app.zentevan.ShouldShowTrip, app.zentevan.ShouldRetryRequestTrip(), app.zentevan.ShouldResetBookingFlow(),
                app.zentevan.ShouldResetPrebooking(),
                app.zentevan.PrebookingInfoProvider(bookings, c.prebookingInfoSourceProvider.get()),
            ),
            app.tripmap.TripMapDependencies(states, c.mapConfigurationRepositoryProvider.get()),
            app.zentevan.ForceUpdateDependencies(states, c.forceUpdateManagerProvider.get()),
            app.zentevan.PrebookingResetDependencies(
                states, c.addressInfoRepositoryProvider.get(), c.tripPreferencesRepositoryProvider.get(), bookings,
                c.couponChoiceRepository, app.zentevan.ShouldResetPrebooking(),
            ),
            app.zentevan.ZenteVanTracker(
                c.analyticsProvider.get(),
                app.marketing4.MarketingTracking(c.marketingFacadeProvider.get(), c.eventsTrackedDuringCurrentSession),
                bookings, c.defaultDispatcher,
            ),
        )
    }
}
