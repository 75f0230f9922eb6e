/*
 * Runs the HTTP fallback for stored messages. Each connection state passes through
 * ConnectionStatusHandler, which starts or stops tick polling. StoredMessagesSubscriber then
 * fetches on each tick, and StoredMessagesSuccessHandler routes the results.
 */
package storedmessages

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.iot.connection.ConnectionManager
import pusher.republish.FallbackListener
import app.config.SettingsReader
import app.config.timeout.TimeoutFlowSource

class StoredMessagesCoordinator internal constructor(
    val configProvider: SettingsReader,
    val ticksProvider: TimeoutFlowSource,
    val awsIotConnectivityRepository: ConnectionManager,
    internal val getStoredMessagesUseCase: GetStoredMessagesUseCase,
    val processStoredMessages: ProcessStoredMessages,
    val storedMessagesMetrics: FallbackListener
) {
    /**
     * Holds the tick subscription; ConnectionStatusHandler subscribes only while this is empty.
     */
    val tickDisposables = CompositeDisposable()
    /**
     * Gets one fetch subscription per tick and is cleared together with the ticks.
     */
    val connectionDisposables = CompositeDisposable()

    /**
     * Follows the connection states: polls the stored messages while the fallback applies.
     */
    operator fun invoke(): Observable<Unit> =
        awsIotConnectivityRepository.getConnectStates().map(ConnectionStatusHandler<Any, Any>(this))
}
