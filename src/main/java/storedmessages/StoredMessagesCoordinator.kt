package storedmessages

import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.iot.connection.ConnectionManager
import pusher.republish.FallbackListener
import app.config.SettingsReader
import app.config.timeout.TimeoutFlowSource

class StoredMessagesCoordinator(
    val configProvider: SettingsReader,
    val ticksProvider: TimeoutFlowSource,
    val awsIotConnectivityRepository: ConnectionManager,
    val getStoredMessagesUseCase: GetStoredMessagesUseCase,
    val processStoredMessages: ProcessStoredMessages,
    val storedMessagesMetrics: FallbackListener
) {
    /**
     * tickDisposables holds the tick subscription and connectionDisposables holds the per-tick
     * fetch requests. Both are cleared rather than disposed, so they can be reused.
     */
    val tickDisposables = CompositeDisposable()
    val connectionDisposables = CompositeDisposable()
}
