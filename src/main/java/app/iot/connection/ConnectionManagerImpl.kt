/*
 * Drives the MQTT connection and republishes its status. connect subscribes ConnectStateConsumer
 * to the client's status stream once. Then, unless the disableIotConnection debug flag is set, it
 * runs ConnectCallable on the main thread and logs success or failure. Every status becomes a
 * timestamped ConnectionStateResult, both in credentialsSubject, which getCredentialsFeed hands
 * out, and in credentialsState. disconnect stops the client and clears both disposable groups, so
 * the next connect subscribes to the status stream again.
 */
package app.iot.connection

import timber.log.Timber

import app.config.SettingsReader
import app.debug.config.DebugFlags
import app.iot2.MqttClient
import app.money.addTo
import app.money.clearAndAdd
import app.money.isEmpty
import app.session3.ConnectionStateResult
import auth.flow2.AuthGateway
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.ReplaySubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.ConnectionState
import util.time.DateProvider

internal class ConnectionManagerImpl (
    val dateProvider: DateProvider,
    private val configProvider: SettingsReader,
    val iotClient: MqttClient,
    val credentialsProvider: AuthGateway
) : ConnectionManager {

    private val connectDisposables: CompositeDisposable = CompositeDisposable()
    private val stateDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * ReplaySubject replays every past result to each new subscriber, so all results since
     * construction are kept.
     */
    val credentialsSubject: ReplaySubject<ConnectionStateResult> = ReplaySubject.create()
    val credentialsState: MutableStateFlow<ConnectionStateResult?> = MutableStateFlow(null)
    /**
     * Both status views come straight from the client, and this class only forwards them.
     */
    private val connectStates: Observable<ConnectionState> = iotClient.statusStream
    private val connectStateFlow: StateFlow<ConnectionState> = iotClient.statusFlow
    private val credentialsFeed: ReplaySubject<ConnectionStateResult> = credentialsSubject

    init {
        credentialsState.asStateFlow()
    }

    override fun disconnect() {
        iotClient.disconnect()
        connectDisposables.clear()
        stateDisposables.clear()
    }

    override fun getConnectStates(): Observable<ConnectionState> = connectStates

    override fun getConnectStateFlow(): StateFlow<ConnectionState> = connectStateFlow

    /**
     * Only the Unavailable state triggers a reconnect; any other state is just logged.
     */
    override fun reconnectIfLost() {
        iotClient.currentStatus.let { s ->
            if (s is ConnectionState.Unavailable) {
                iotClient.reconnect()
            } else {
                Timber.d("ConnectState = $s is not lost")
            }
        }
    }

    override fun connect(endpoint: String, identityId: String) {
        // The status subscription is added only while stateDisposables is empty, so repeated
        // connect calls do not stack consumers; disconnect empties it again.
        if (stateDisposables.isEmpty) {
            connectStates
                .subscribeOn(Schedulers.io())
                .subscribe(ConnectStateConsumer(this)).addTo(stateDisposables)
        }
        // When the debug flag is on, only the status subscription is set up and no connection is
        // attempted.
        if (configProvider.readValue(DebugFlags.disableIotConnection)) {
            Timber.d("Skipping connecting service")
        } else {
            // Runs on the main thread. Completion logs through ServiceConnectedRunnable, and any
            // error goes to ConnectErrorHandler.
            Completable.fromCallable(ConnectCallable(this, identityId, endpoint))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(ServiceConnectedRunnable(identityId, endpoint), ConnectErrorHandler)
                .clearAndAdd(connectDisposables)
        }
    }

    override fun getCredentialsFeed(): ReplaySubject<ConnectionStateResult> {
        return credentialsFeed
    }

    /**
     * Shared error consumer that only logs the failure and does not retry.
     */
    private object ConnectErrorHandler : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            Timber.e(t, "Failed to connect service")
        }
    }
}
