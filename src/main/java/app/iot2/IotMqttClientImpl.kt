/*
 * Wraps one AWSIotMqttManager behind the MqttClient contract. connect builds a Configuration and a
 * tuned manager once, then starts a named connect thread inside a daemon thread group. Uncaught
 * exceptions from that thread go to ReconnectHandler, which later calls connectInBackground again.
 * subscribe, unsubscribe and publish go through execute, which needs both configuration and
 * manager and a Connected status. StatusListener writes the connection status into three parallel
 * holders, and execute reads them. Call connect before the other calls, and call disconnect before
 * connect can run a second time.
 */
package app.iot2

import app.platform4.ConnectRunnable
import app.pusher.PusherPublishParser
import app.pusher2.PublishResultHandler
import app.pusher2.SubscribeCallback
import app.pusher2.UnsubscribeCallback
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger
import result.ConnectionState

internal class IotMqttClientImpl : MqttClient {

    /**
     * Set by connect and cleared only by a releasing disconnect; together with mqttManager it acts
     * as the "initialized" guard for both connect and execute.
     */
    private var configuration: Configuration? = null
    internal var mqttManager: AWSIotMqttManager? = null
    /**
     * Incremented by every connectInBackground call so each connect thread and thread group gets a
     * distinct name, e.g. the second attempt is named AWSIotClientConnect_<hashCode>_2.
     */
    private var connectionAttempts = 0
    /**
     * Plain snapshot that execute checks; StatusListener updates it together with statusState and
     * statusSubject, so all three hold the same value.
     */
    internal var status: ConnectionState = ConnectionState.Initial
    internal val statusState = MutableStateFlow(status)
    internal val statusSubject = BehaviorSubject.createDefault(status)
    private val managerFactory = ManagerFactory
    /**
     * Holds the delayed reconnect timers scheduled by ReconnectHandler; clearing it disposes any
     * pending timer.
     */
    internal val disposables = CompositeDisposable()

    override val statusStream: BehaviorSubject<ConnectionState>
        get() = statusSubject
    override val statusFlow: StateFlow<ConnectionState>
        get() = statusState.asStateFlow()
    /**
     * Reads the subject's latest value, which starts as ConnectionState.Initial.
     */
    override val currentStatus: ConnectionState?
        get() = statusSubject.value

    /**
     * Synchronized with reconnect, execute and disconnectAndRelease, so a connect cannot
     * interleave with a release or an action on the same instance.
     */
    @Synchronized
    override fun connect(
        credentialsProvider: AWSCredentialsProvider,
        identityId: String,
        endpoint: String
    ) {
        // Proceeds only on the first call or after a releasing disconnect; a second connect while
        // resources are held is only logged and ignored.
        if (configuration == null && mqttManager == null) {
            Logger.trace("connect, identityId = $identityId")

            val config = Configuration(identityId, endpoint, credentialsProvider)
            if (mqttManager == null) {
                mqttManager = managerFactory(config.identityId, config.endpoint).apply {
                    // Retry delays are bounded by 4 and 8 seconds, and the attempt cap and a 5
                    // second keep-alive come from the companion constants.
                    setReconnectRetryLimits(MIN_RECONNECT_RETRY_DELAY_SECONDS, MAX_RECONNECT_RETRY_DELAY_SECONDS)
                    setMaxAutoReconnectAttempts(MAX_AUTO_RECONNECT_ATTEMPTS)
                    setKeepAlive(KEEP_ALIVE_SECONDS)
                }
            }
            // The thread gets config directly, so the configuration field being assigned just
            // after the thread starts does not affect that attempt.
            connectInBackground(config)
            configuration = config
        } else {
            Logger.notice("connect - Attempted to initiate connection without disconnecting and releasing resources first")
        }
    }

    @Synchronized
    override fun reconnect() {
        // Skips the connection check because reconnecting is meant for a client that is not
        // connected; it reuses the stored configuration and manager.
        execute("reconnect", checkConnection = false) { config, manager ->
            manager.resetReconnect()
            connectInBackground(config)
        }
    }

    override fun subscribe(
        messageConverter: PusherPublishParser,
        topic: String,
        statusListener: SubscribeCallback,
        resultListener: PublishResultHandler
    ) {
        execute(
            "subscribe to $topic",
            checkConnection = true,
            action = SubscribeAction(messageConverter, topic, statusListener, resultListener)
        )
    }

    override fun unsubscribe(topic: String, resultListener: UnsubscribeCallback) {
        execute(
            "unsubscribe from $topic",
            checkConnection = true,
            action = UnsubscribeAction(topic, resultListener)
        )
    }

    override fun publish(topic: String, resultListener: PublishCallback, data: ByteArray) {
        execute(
            "publish $data to $topic",
            checkConnection = true,
            action = PublishAction(topic, resultListener, data)
        )
    }

    /**
     * Always releases resources, which is what lets a later connect pass its both-null guard.
     */
    override fun disconnect() = disconnectAndRelease(true)

    @Suppress("TooGenericExceptionCaught")
    @Synchronized
    internal fun disconnectAndRelease(releaseResources: Boolean) {
        // Stays false if disconnect throws, and becomes null when there is no manager, because of
        // the safe call.
        var disconnectResult: Boolean? = false
        try {
            disconnectResult = mqttManager?.disconnect()
        } catch (exception: Exception) {
            Logger.error(exception, "disconnect - Error while disconnecting AWSIotMqttManager")
        } finally {
            // Runs even when disconnect throws, so pending reconnect timers are always disposed
            // before the method returns.
            disposables.clear()
            if (releaseResources) {
                Logger.debug("disconnect - Releasing resources")
                configuration = null
                mqttManager = null
            }
        }
        Logger.debug("disconnect - Finished successfully = $disconnectResult")
    }

    /**
     * Called from connect and reconnect under the lock, and from ReconnectSubscriber on an Rx
     * computation thread.
     */
    internal fun connectInBackground(configuration: Configuration) {
        // Disposes any still pending reconnect timer so it cannot start another connect thread
        // alongside this one.
        disposables.clear()
        connectionAttempts++

        val threadGroupAndThreadName =
            "AWSIotClientConnect_${hashCode()}_$connectionAttempts"
        val reconnectHandler =
            ReconnectHandler(this, configuration)

        // A daemon thread group is destroyed automatically once its last thread ends, so each
        // attempt's group does not linger.
        val reconnectThreadGroup =
            ReconnectThreadGroup(threadGroupAndThreadName, reconnectHandler).apply {
                isDaemon = true
            }
        // Because the thread belongs to reconnectThreadGroup and has no handler of its own,
        // anything ConnectRunnable throws reaches ReconnectThreadGroup.uncaughtException.
        val connectThread =
            Thread(
                reconnectThreadGroup,
                ConnectRunnable(this, configuration),
                threadGroupAndThreadName
            )

        Logger.trace("connecting, threadGroupAndThreadName = $threadGroupAndThreadName")
        connectThread.start()
    }

    /** Runs [action] only with initialized resources and, if [checkConnection] is set, only while connected. */
    @Synchronized
    private fun execute(
        actionName: String,
        checkConnection: Boolean,
        action: (Configuration, AWSIotMqttManager) -> Unit
    ) {
        // Both values must be present; if either is null the action is dropped with a notice and
        // execute returns.
        val (config, manager) = configuration?.let { config ->
            mqttManager?.let { manager ->
                config to manager
            }
        } ?: kotlin.run {
            Logger.notice("execute - Attempted to $actionName without initialized resources")
            return
        }

        // Actions run only when the last status was exactly Connected; Connecting, Disconnected or
        // Unavailable states cause the action to be logged and skipped.
        if (checkConnection) {
            if (status is ConnectionState.Connected) {
                Logger.debug("execute - Invoke $actionName")
                action(config, manager)
            } else {
                Logger.notice("execute - Attempted to $actionName without active connection")
            }
        } else {
            Logger.debug("execute - Invoke $actionName without connection-state check")
            action(config, manager)
        }
    }

    /** Forwards uncaught exceptions of the connect thread to the reconnect handler. */
    private class ReconnectThreadGroup(name: String, private val uncaughtExceptionHandler: ReconnectHandler) :
        ThreadGroup(name) {

        override fun uncaughtException(t: Thread, e: Throwable) {
            uncaughtExceptionHandler.uncaughtException(t, e)
        }

    }

    /**
     * Connection parameters are kept so that reconnect and ReconnectHandler can start new attempts
     * without the caller.
     */
    data class Configuration(
        val identityId: String,
        val endpoint: String,
        val credentialsProvider: AWSCredentialsProvider
    )

    private object ManagerFactory : (String, String) -> AWSIotMqttManager {
        override fun invoke(identityId: String, endpoint: String): AWSIotMqttManager =
            AWSIotMqttManager(identityId, endpoint)
    }

    /**
     * Values for the manager's retry, auto-reconnect and keep-alive settings, applied once when
     * the manager is created in connect.
     */
    private companion object {
        const val MIN_RECONNECT_RETRY_DELAY_SECONDS = 4
        const val MAX_RECONNECT_RETRY_DELAY_SECONDS = 8
        const val MAX_AUTO_RECONNECT_ATTEMPTS = 675
        const val KEEP_ALIVE_SECONDS = 5
    }

}
