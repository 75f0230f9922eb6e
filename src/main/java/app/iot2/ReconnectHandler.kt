/*
 * Recovers from a crash of the connect thread. It disconnects without releasing configuration or
 * manager, waits 2000 ms on the computation scheduler, then restarts the connection through
 * ReconnectSubscriber.
 */
package app.iot2

import app.money.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import logging.Logger

private const val RECONNECT_AFTER_EXCEPTION_DELAY_MILLIS = 2000L

internal class ReconnectHandler(
    private val client: IotMqttClientImpl,
    private val configuration: IotMqttClientImpl.Configuration
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        Logger.error(
            e,
            "Exception caught from thread ${thread.name}. Initiate reconnection after a delay of $RECONNECT_AFTER_EXCEPTION_DELAY_MILLIS ms."
        )
        // Clears client.disposables before the new timer is added, so this timer is not disposed
        // by its own handler.
        client.disconnectAndRelease(false)

        Observable.timer(
            RECONNECT_AFTER_EXCEPTION_DELAY_MILLIS,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        )
            .subscribe(ReconnectSubscriber(client, configuration))
            .addTo(client.disposables)
    }

}
