package storedmessages

import result.ConnectionState
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import config.pusher.PusherConfig
import app.money.addTo
import app.money.isEmpty

/**
 * Starts the 'ticks' if HTTP fallback mode is enabled and the connection state is not
 * Connected. Clears the ticks and the pending stored-message requests otherwise.
 */
internal class ConnectionStatusHandler<T, R>(val coordinator: StoredMessagesCoordinator) : Function<ConnectionState, Unit> {
    override fun apply(connectionStatus: ConnectionState) {
        val pusherHttpFallbackEnabled = coordinator.configProvider.readValue(PusherConfig.httpFallbackEnabled)
        val tickDisposables = coordinator.tickDisposables
        // Polling runs only while the fallback is enabled and the state is not Connected. Any
        // other state stops the ticks and cancels pending fetches.
        if (pusherHttpFallbackEnabled && connectionStatus !is ConnectionState.Connected) {
            // The tick subscription is added only when isActive() returns true for
            // tickDisposables.
            if (tickDisposables.isEmpty) {
                coordinator.ticksProvider.getTimeoutFlow()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        StoredMessagesSubscriber(coordinator),
                        TicksErrorLogger
                    ).addTo(tickDisposables)
            }
        } else {
            // clear() disposes the contents but keeps both composites usable for later
            // subscriptions.
            tickDisposables.clear()
            coordinator.connectionDisposables.clear()
        }
    }
}
