/*
 * Tracks whether a user session is active and starts or stops the components bound to it. In init
 * it subscribes to authentication state, lost-user events, profile updates and the debug-feature
 * flag, and registers for process lifecycle and activity callbacks. refreshSession sets
 * sessionActive and starts the collaborators. resetSessionState, reached through signOut or a lost
 * user, stops them again. onStart resumes a subset only while sessionActive is true. Subscriptions
 * made in init go into lifecycleSubscriptions, and the session's token fetch goes into
 * sessionSubscriptions, which reset clears.
 */
package io.jallalio.neptune.lifecycle

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.source.ItemSource
import app.session2.UserLostStateHandler
import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import analytics.Analytics
import flags.Flag
import auth.AuthLifecycleManager
import app.auth.flow.createCoroutineScope
import app.location2.PermissionTracker
import app.location2.ServiceAreaSync
import app.location2.ZipCodeUpdater
import app.iot.connection.CacheRegistry
import app.features2.FeaturePermissions
import app.firebase.token.TokenProvider
import app.invoice2.InvoiceStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import auth.flow2.AuthRepository
import logging.Logger
import app.marketing.MarketingFacade
import app.navigation.scene.SceneNavigator
import app.notifications2.NotificationController
import app.popup2.PopupController
import app.preferences.TypedPreferences
import customer.profile.OptionalProfileFilter
import customer.profile.PrefillSaveMapper
import customer.profile.PrefillSaver
import app.customer.CustomerConsentRepository
import app.customer.CustomerProfileRepository
import pusher.config.PusherConfigActions
import app.money.addTo
import app.money.clearAndAdd
import app.servicearea.cache.ServiceAreaCache
import app.session2.AuthActivityLifecycleCallbacks
import app.session2.PreSignOutErrorLogger
import app.session.SessionConstants
import app.settings.SettingsHolder
import app.init.DebugFeaturesApplier
import app.init.DebugFeaturesController
import app.init.FirebaseTokenConsumer
import app.init.FirebaseTokenErrorConsumer
import app.init.FirebaseTokenHandler
import zentevan.ZenteVanLifecycleManager
import trip.stickynotification2.QuavoMexNotificationController

class AuthLifecycleManagerImpl internal constructor(
    application: Application,
    private val authSessionProvider: ItemSource,
    private val userPreferences: TypedPreferences,
    internal val cognitoAuthClient: AuthRepository,
    private val firebaseTokenRepository: TokenProvider,
    private val serviceAreaRepository: ServiceAreaCache,
    private val customerProfileRepository: CustomerProfileRepository,
    private val customerConsentRepository: CustomerConsentRepository,
    private val popupRepository: PopupController,
    private val clientCachesRepository: CacheRegistry,
    private val noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository: Flag,
    keepDebugFeaturesUp2Date: DebugFeaturesController,
    internal val deleteDownloadedInvoices: InvoiceStorage,
    private val acquireFirebaseMessagingToken: FirebaseTokenHandler,
    updateCustomerPrefillData: PrefillSaver,
    private val notificationHelper: NotificationController,
    private val analyticsHelper: Analytics,
    private val marketingHelper: MarketingFacade,
    private val customerFeatureAllowlistRepository: FeaturePermissions,
    private val pusherLifecycleManager: PusherConfigActions,
    private val zenteVanLifecycleManager: ZenteVanLifecycleManager,
    private val quavoMexNotificationLifecycleManager: QuavoMexNotificationController,
    private val customerZipCodeManager: ZipCodeUpdater,
    private val customerServiceAreaReporter: ServiceAreaSync,
    private val customerPermissionReporter: PermissionTracker,
    private val sessionCountRepository: SettingsHolder,
    internal val obveTecNavigator: SceneNavigator,
    defaultDispatcher: CoroutineDispatcher,
) :
    AuthLifecycleManager,
    DefaultLifecycleObserver {

    // Marked volatile because it is written on io threads by the auth subscription and possibly by
    // reset, and read by isSignedIn and onStart on other threads.
    @Volatile
    private var sessionActive = false

    // Holds the subscriptions made in init for the life of the instance. This class never clears
    // it.
    private val lifecycleSubscriptions = CompositeDisposable()
    internal val authSubscriptions = CompositeDisposable()
    // Holds only the Firebase token fetch added in refreshSession, so that resetSessionState can
    // cancel it.
    private val sessionSubscriptions = CompositeDisposable()
    // Used only to run the invoice folder deletion in resetSessionState.
    private val coroutineScope = defaultDispatcher.createCoroutineScope()

    init {
        // Observe authentication state
        cognitoAuthClient.isAuthenticated.subscribeTracked(true) {
            // Repeated values are dropped first, so an auth stream of false, false, true makes two
            // writes here, not three.
            sessionActive = it
        }

        // A lost user's session state is reset as on sign-out.
        cognitoAuthClient.userLostStates().subscribeTracked(true, UserLostStateHandler(this))

        // Keep the customer prefill data up to date.
        updateCustomerPrefillData.customerProfileRepository.getProfileUpdates()
            .distinctUntilChanged()
            .filter(OptionalProfileFilter)
            .flatMap(PrefillSaveMapper<Optional<CustomerProfile>, Observable<Unit>>(updateCustomerPrefillData))
            .subscribeTracked(false) { }

        // Propagate debug features across the app (if active).
        keepDebugFeaturesUp2Date.shouldShowDebugFeaturesUseCase.shouldShowDebugFeatures()
            .onEach {
                // Only true values are applied. A false emission changes nothing here, so debug
                // features are not switched off by this flow.
                if (it) DebugFeaturesApplier(keepDebugFeaturesUp2Date).apply(it)
            }
            .launchIn(CoroutineScope(SupervisorJob() + keepDebugFeaturesUp2Date.defaultDispatcher))

        // Adding the observer requires the main thread, so this class must also be built there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The callbacks object receives this instance, so it can reach the manager's internal
        // members.
        application.registerActivityLifecycleCallbacks(AuthActivityLifecycleCallbacks(this))
    }

    // Returns the last value written by the auth stream, refreshSession or resetSessionState.
    override fun isSignedIn(): Boolean = sessionActive

    /**
     * Resets the signed in state and stops all components bound to the session.
     */
    internal fun resetSessionState() {
        // Cleared first, so isSignedIn and onStart already report no session while the teardown
        // below runs.
        sessionActive = false
        // clear disposes the pending token fetch but, unlike dispose, leaves the set usable for
        // the next refreshSession.
        sessionSubscriptions.clear()
        // A failed preference reset is only logged. The rest of the teardown still runs.
        if (!userPreferences.reset()) {
            Logger.warn("Unable to reset preferences!")
        }
        customerFeatureAllowlistRepository.reset()
        pusherLifecycleManager.teardown()
        zenteVanLifecycleManager.stop()
        quavoMexNotificationLifecycleManager.stop()
        firebaseTokenRepository.deleteTokens()
        customerProfileRepository.reset()
        customerConsentRepository.reset()

        customerZipCodeManager.reset()
        customerServiceAreaReporter.reset()
        customerPermissionReporter.reset()

        notificationHelper.disableSignedInOperations()
        popupRepository.dismissPopup()
        clientCachesRepository.clearCaches()
        serviceAreaRepository.reset()
        noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository.reset()

        analyticsHelper.logout()
        marketingHelper.signOut()

        // Deletion runs asynchronously on the invoice storage's dispatcher, so this method returns
        // before the files are gone. The result is only logged.
        coroutineScope.launch {
            val resultDeleteFolder = withContext(deleteDownloadedInvoices.defaultDispatcher) {
                deleteDownloadedInvoices.deleteInvoicesFolderFilesJob()
            }
            Logger.log("Invoices folder deleted: $resultDeleteFolder")
        }
    }

    // Nothing runs until the returned Completable is subscribed. If cognitoAuthClient.signOut()
    // fails, the chain ends with that error and resetSessionState is skipped.
    override fun signOut(): Completable {
        return notificationHelper.notificationEvents()
            // Errors of the notification sign out are logged and ignored.
            .doOnError(PreSignOutErrorLogger.INSTANCE)
            .onErrorComplete()
            .andThen(cognitoAuthClient.signOut())
            // Reset the model and state only after both steps finished, so the user is never left half signed out.
            .andThen(Completable.fromAction(::resetSessionState))
    }

    override fun refreshSession() {
        // Set before the collaborators start, so onStart will resume them from now on.
        sessionActive = true
        val currentCustomer = authSessionProvider.subtitle

        // If you start, make sure to stop!
        customerFeatureAllowlistRepository.refreshPermissions()
        pusherLifecycleManager.initialize()
        zenteVanLifecycleManager.start()
        quavoMexNotificationLifecycleManager.start(ProcessLifecycleOwner.get())
        customerZipCodeManager.start()
        customerServiceAreaReporter.start()
        customerPermissionReporter.start()

        val sessionCountKey = SessionConstants.authenticatedSessionCount
        // A missing key counts as 0, so the first authenticated session stores 1 and the next one
        // stores 2.
        val sessionCount = sessionCountRepository.userPreferences.getInt(sessionCountKey, 0) + 1
        sessionCountRepository.userPreferences.putInt(sessionCountKey, sessionCount)
        Logger.log("Updated session count to $sessionCount")

        notificationHelper.enableSignedInOperations()
        analyticsHelper.login(currentCustomer)
        marketingHelper.setCustomerId(currentCustomer)
        // A failed token fetch is passed to the error consumer and then swallowed, so the session
        // still starts. Both subscription and observation use the io scheduler.
        acquireFirebaseMessagingToken.firebaseTokenRepository.getToken()
            .doOnSuccess(FirebaseTokenConsumer(acquireFirebaseMessagingToken))
            .doOnError(FirebaseTokenErrorConsumer(acquireFirebaseMessagingToken))
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
            .clearAndAdd(sessionSubscriptions)

        // Refreshed last, after the token request has been started.
        serviceAreaRepository.refresh()
    }

    // Subscribes on the io scheduler, optionally skipping repeated values, and tracks the subscription.
    private fun <T : Any> Observable<T>.subscribeTracked(onMain: Boolean, consumer: (T) -> Unit) {
        // The onMain flag only decides whether repeated values are dropped. Both branches observe
        // on io, so the consumer always runs on an io thread, never on the main thread.
        this
            .subscribeOn(Schedulers.io())
            .let {
                if (onMain) {
                    it.distinctUntilChanged()
                } else {
                    it
                }
            }
            .observeOn(Schedulers.io())
            .subscribe { consumer(it) }
            .addTo(lifecycleSubscriptions)
    }

    /**
     * From [DefaultLifecycleObserver].
     */
    override fun onStop(owner: LifecycleOwner) {
        // Runs even when no session is active, while onStart reconnects only for a signed-in user.
        pusherLifecycleManager.disposeConnectivity()
    }

    override fun onStart(owner: LifecycleOwner) {
        // If no session is active, foregrounding does nothing, so a signed-out user never triggers
        // these refreshes.
        if (sessionActive) {
            serviceAreaRepository.refresh()
            pusherLifecycleManager.maintain()
            zenteVanLifecycleManager.resume()
            customerFeatureAllowlistRepository.refreshPermissions()
        }
    }
}
