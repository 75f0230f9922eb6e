/*
 * Handles app-wide startup and reacts when the process moves between foreground and background.
 * Building the instance copies debugPlugins into PendingActivityActions.pending, registers the
 * instance as a process lifecycle observer, and routes connection retry signals to a
 * CertificatePinningErrorHandler on the main thread. onAppCreate then starts the injected
 * collaborators in a fixed sequence. onStart and onStop run when the whole process enters or
 * leaves the foreground, not for single activities.
 */
package io.jallalio.neptune.lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics.Analytics
import app.config.BatchConsumer
import app.location2.ZipCodeUpdater
import app.iot.connection.ConnectionLifecycle
import app.forceupdate.ForceUpdateController
import app.forceupdate.ForceUpdateManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import lifecycle.AppLifecycleManager
import logging.Logger
import app.marketing.MarketingFacade
import app.navigation.scene.SceneNavigator
import app.notifications2.NotificationController
import app.util.registry.PendingActivityActions
import app.money.addTo
import app.session2.ActivityCallbacksRegistrar
import app.session2.CertificatePinningErrorHandler
import app.session2.ConfigReader
import app.session2.ConfigWatcher
import app.session2.ErrorReporter
import app.session2.SessionStartManager
import app.auth.verification.EmailVerificationHandler
import navigation.SceneDestination

/**
 * Manages the app-level lifecycle: observes the process lifecycle and the network connectivity.
 */
open class AppLifecycleManagerImpl internal constructor(
    internal val context: Context,
    private val configInitializer: BatchConsumer,
    private val networkConnectivityRepository: ConnectionLifecycle,
    private val notificationHelper: NotificationController,
    private val analyticsHelper: Analytics,
    private val marketingHelper: MarketingFacade,
    private val appLifecycleFragmentStrictModeHelper: ConfigWatcher,
    private val appLifecycleLeakCanaryHelper: ConfigReader,
    private val appLifecycleRxHelper: ErrorReporter,
    private val emailVerificationManager: EmailVerificationHandler,
    private val customerZipCodeManager: ZipCodeUpdater,
    private val forceUpdateManager: ForceUpdateManager,
    private val forceUpdateActivityLifecycleHandler: ForceUpdateController,
    private val appSessionStartManager: SessionStartManager,
    private val appSessionCheckLifecycleCallback: ActivityCallbacksRegistrar,
    internal val obveTecNavigator: SceneNavigator,
    private val debugPlugins: Set<SceneDestination>
) : AppLifecycleManager, DefaultLifecycleObserver {

    init {
        // This set exists only inside init, and nothing in this class ever disposes the
        // subscription added to it.
        val disposables = CompositeDisposable()
        // Every injected destination is added to the shared pending collection when the object is
        // built, before onAppCreate runs.
        PendingActivityActions.pending.addAll(debugPlugins)
        // Lifecycle observers must be added on the main thread, so this constructor has to run
        // there. ProcessLifecycleOwner sends ON_STOP only after a short delay once the last
        // activity stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Certificate pinning failures (signalled through retry) are read on the io scheduler and
        // delivered on the main thread.
        networkConnectivityRepository.getRetrySignal()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CertificatePinningErrorHandler(this))
            .addTo(disposables)
    }

    /**
     * Configuration is consumed before any other collaborator starts. The session is started last,
     * after the activity session-check callbacks are registered.
     */
    override fun onAppCreate() {
        configInitializer.consume()
        appLifecycleRxHelper.setup()
        networkConnectivityRepository.startMonitoring()
        notificationHelper.createChannels()
        analyticsHelper.startTracking()
        marketingHelper.initialize()
        forceUpdateManager.startObserving()
        emailVerificationManager.startVerification()
        appSessionCheckLifecycleCallback.register()
        appSessionStartManager.startSession()
    }

    /**
     * Runs each time the process comes back to the foreground, so the connection state is checked
     * again after every return from the background.
     */
    final override fun onStart(owner: LifecycleOwner) {
        Logger.log("Lifecycle/onStart: app foregrounded")
        notificationHelper.cancelStaleForegroundNotifications()
        networkConnectivityRepository.checkConnectionState()
    }

    final override fun onStop(owner: LifecycleOwner) {
        // Backgrounding is only logged here. Connection monitoring is not paused.
        Logger.log("Lifecycle/onStop: app backgrounded")
    }
}
