/*
 * Tracks whether the network is reachable by running a check through SocketConnector and recording
 * the outcome. startMonitoring runs one check and then registers NetworkMonitorCallback with the
 * system connectivity service. checkConnectionState reruns the check on the io scheduler. Success
 * reaches updateState through LifecycleRunnable with op 0, an IOException sets NotConnected, and
 * each recorded state goes to both a BehaviorSubject and a MutableStateFlow.
 */
package app.iot.connection

import timber.log.Timber

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import app.debug.config.NetworkConnectivityConfig
import app.iot4.ConnectionState
import app.money.clearAndAdd
import app.network.SocketConnector
import app.util.event.Event
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.MutableStateFlow

public class ConnectionLifecycleImpl(private val context: Context, internal val config: NetworkConnectivityConfig): ConnectionLifecycle {
    
    private val disposables: CompositeDisposable = CompositeDisposable()
    
    /**
     * Starts at Undetermined, so a new subscriber gets a value at once and then every later state.
     */
    private val connectionStateSubject: BehaviorSubject<ConnectionState> = BehaviorSubject.createDefault(ConnectionState.Undetermined)
    
    private val connectionStateFlow: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Undetermined)
    
    /**
     * Built once, when the instance is created, from the configured test host name and DNS port.
     */
    val socketAddress: InetSocketAddress = InetSocketAddress(config.testHostname, config.testDnsPort)
    
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()
    
    private val resetEvent: MutableStateFlow<Event<Unit>?> = MutableStateFlow(null)
    
    /**
     * Emits on the retry subject first, then stores a new Event in resetEvent.
     */
    public override fun retry(): Unit {
        retrySubject.onNext(Unit)
        resetEvent.value = Event(Unit)
    }
    
    public override fun getConnectionState(): BehaviorSubject<ConnectionState> {
        return connectionStateSubject
    }
    
    public override fun getRetrySignal(): PublishSubject<Unit> {
        return retrySubject }
    
    public override fun startMonitoring(): Unit {
        checkConnectionState()
        // If the connectivity service is unavailable, no callback is registered and only the
        // initial check has run.
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            ?.registerDefaultNetworkCallback(NetworkMonitorCallback(this))
    }
    
    public override fun checkConnectionState(): Unit {
        // Completion maps to Connected through LifecycleRunnable op 0, and an IOException maps to
        // NotConnected. Any other error is only logged and leaves the previous state in place.
        Completable
            .create(SocketConnector(this))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(LifecycleRunnable(this, 0)) { e ->
                if (e is IOException) {
                    updateState(ConnectionState.NotConnected, e)
                } else {
                    Timber.e(e, "Failed to determine connection-state")
                }
            }
            .clearAndAdd(disposables)
    }
    
    /**
     * Pushes the state to the subject before the flow. The error is null on success and only adds
     * detail to the warning log.
     */
    fun updateState(state: ConnectionState, error: Throwable?) {
        Timber.w(error, "Updating connection-state to $state")
        connectionStateSubject.onNext(state)
        connectionStateFlow.value = state
    }
    
}
