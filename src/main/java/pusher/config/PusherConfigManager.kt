/*
 * Drives the pusher connection lifecycle. `initialize` starts the pusher repositories once, then
 * subscribes on the io scheduler to four streams: the config fetch, the config flow, the connect
 * states and the network state. It ends with `maintain` for the stored message updates. A first
 * fetch that returns Success adds a further subscription that resets, disconnects and fetches
 * again on filtered connect states. Subscriptions are split across three CompositeDisposables so
 * that `disposeConnectivity`, the non-Connected branch and `teardown` each stop only their own
 * group.
 */
package pusher.config

import app.iot.sync.ConnectivityRepositoryHolder
import app.iot.sync.IdentityConfigSync
import result.ConnectionState
import app.aws.describeState
import app.iot.connection.ConnectionConfigHolder
import app.iot.connection.ConnectionLifecycle
import app.iot.connection.ConnectionManager
import app.money.addTo
import app.money.clearAndAdd
import filters.ConnectionStateFilter
import filters.NetworkStateFilter
import kotlinx.coroutines.rx3.asObservable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import logging.Logger
import metrics.newErrorResult
import app.pusher2.PusherSyncSource
import app.init.PusherRepositories
import app.init.PusherRepositoryHolder
import app.init.ResetPusherRepositories
import storedmessages.StoredMessagesCoordinator
import java.util.concurrent.atomic.AtomicBoolean

internal class PusherConfigManager(

    /**
     * Provides the AWS IoT config; reset on teardown.
     */
    private val awsIotConfigRepository: ConnectionConfigHolder,

    /**
     * Provides the connect states; disconnected on teardown.
     */
    private val awsIotConnectivityRepository: ConnectionManager,

    /**
     * Observes network connectivity.
     */
    private val networkConnectivityRepository: ConnectionLifecycle,

    /**
     * Fetches the config; on success the connect states are maintained.
     */
    private val updateAWSIotConfig: IdentityConfigSync,

    /**
     * Connects with each config that is emitted.
     */
    private val initiateAWSIotConnection: ConnectivityRepositoryHolder,

    /**
     * Initializes the pusher repositories once.
     */
    private val initializePusherRepositories: PusherRepositoryHolder,

    /**
     * Updates the pusher repositories each time the connection is established.
     */
    private val initializePusherRepositoryUpdates: PusherRepositories,

    /**
     * Resets the pusher repositories on teardown.
     */
    private val resetPusherRepositories: ResetPusherRepositories,

    /**
     * Maintains the stored message updates.
     */
    private val maintainStoredMessagesUpdatesUseCase: StoredMessagesCoordinator,
) : PusherConfigActions {

    /**
     * Holds the four streams of `initialize` and the nested config-maintenance subscription. It is
     * cleared at the start of each `initialize`, so a repeated call does not stack duplicate
     * subscriptions, and clear keeps it usable after teardown.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the repository update subscriptions started on Connected states; they are disposed on
     * any other state and on teardown.
     */
    private val maintenanceDisposable = CompositeDisposable()
    /**
     * Holds the stored message subscription from `maintain`, so it can be stopped without touching
     * the config streams.
     */
    private val connectionDisposable = CompositeDisposable()
    /**
     * Guards the one-time start of the pusher repositories. `teardown` does not set it back, so a
     * later `initialize` on the same instance skips that start.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Stops only the stored message maintenance; the streams in `compositeDisposable` keep
     * running, and `maintain` can restart it because clear leaves the container usable.
     */
    override fun disposeConnectivity() {
        connectionDisposable.clear()
        // The polling ticks and their fetches are held by the coordinator, not by that subscription.
        maintainStoredMessagesUpdatesUseCase.tickDisposables.clear()
        maintainStoredMessagesUpdatesUseCase.connectionDisposables.clear()
    }

    /**
     * Clears every subscription before resetting the config and disconnecting, so this manager's
     * own streams no longer react to the states those calls produce.
     */
    override fun teardown() {
        compositeDisposable.clear()
        maintenanceDisposable.clear()
        disposeConnectivity()
        awsIotConfigRepository.reset()
        awsIotConnectivityRepository.disconnect()
        resetPusherRepositories.pusherRepositories.forEach(PusherSyncSource<*>::reset)
    }

    override fun maintain() {
        maintainStoredMessagesUpdatesUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
            .clearAndAdd(connectionDisposable)
    }

    override fun initialize() {
        // compareAndSet lets exactly one caller flip the flag from false to true, so concurrent or
        // repeated calls start the sources once.
        if (initialized.compareAndSet(false, true)) {
            initializePusherRepositories.pusherRepositories.forEach(PusherSyncSource<*>::start)
        }

        compositeDisposable.clear()
        compositeDisposable.addAll(
            // Fetch the config; once it succeeded, tear down and fetch again on the filtered connect states.
            updateAWSIotConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess { result ->
                    if (result is IdentityConfigSync.SyncResult.Success) {
                        // Created only for a Success result of the first fetch, and added to
                        // `compositeDisposable` once that fetch completes. Fetches started from
                        // here do not nest a further subscription.
                        awsIotConnectivityRepository
                            .getConnectStates()
                            .filter(ConnectionStateFilter)
                            .flatMapSingle { state ->
                                Logger.i(
                                    "Teardown connectivity and current config and update again due to ${state.describeState()}"
                                )
                                // Reset and disconnect come before the new fetch. flatMapSingle
                                // does not cancel a running fetch, so states arriving close
                                // together can run fetches in parallel. An error from any of them
                                // ends this maintenance until `initialize` runs again.
                                awsIotConfigRepository.reset()
                                awsIotConnectivityRepository.disconnect()
                                updateAWSIotConfig()
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnSubscribe {
                                Logger.v("Started maintaining configuration")
                            }
                            .subscribe(
                                { result ->
                                    Logger.v("Received configuration result after maintenance: $result")
                                },
                                { error ->
                                    Logger.d(
                                        newErrorResult(
                                            "Error while maintaining configuration - ${error.message}",
                                            "PusherMetric",
                                            null,
                                            error
                                        )
                                    )
                                }
                            )
                            .addTo(compositeDisposable)
                    }
                }
                .subscribe(
                    { result ->
                        Logger.i("Received configuration after initialization $result")
                    },
                    { error ->
                        Logger.d(
                            newErrorResult(
                                "Error while initializing configuration - ${error.message}",
                                "PusherMetric",
                                null,
                                error
                            )
                        )
                    }
                ),

            // Connect with every config that becomes available.
            awsIotConfigRepository.getConfigFlow()
                .filterNotNull()
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { config -> initiateAWSIotConnection(config) },

            // Update the repositories while connected, drop those updates otherwise.
            awsIotConnectivityRepository.getConnectStates()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { state ->
                    if (state is ConnectionState.Connected) {
                        // Each Connected emission starts an update subscription held in
                        // `maintenanceDisposable`, so leaving Connected stops all of them
                        // together.
                        initializePusherRepositoryUpdates()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe()
                            .addTo(maintenanceDisposable)
                    } else {
                        // Any non-Connected state disposes the running updates; the next Connected
                        // state starts them again.
                        maintenanceDisposable.clear()
                    }
                },

            // Reconnect on the filtered network connectivity changes.
            networkConnectivityRepository.getConnectionState()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(NetworkStateFilter)
                .subscribe { awsIotConnectivityRepository.reconnectIfLost() }
        )
        // Runs on every `initialize`, even when the repository start above was skipped.
        maintain()
    }
}
