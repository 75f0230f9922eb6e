/*
 * Acts as the subscribe body of a Completable: it casts owner to ConnectionLifecycleImpl, tries a
 * TCP connect to that lifecycle's socket address within the configured test timeout, closes the
 * socket, and reports the outcome to the emitter.
 */
package app.network

import app.iot.connection.ConnectionLifecycleImpl
import app.money.logFailureIfReleased
import app.money.skipIfReleased
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe
import java.net.Socket
import okhttp3.internal.closeQuietly

class SocketConnector(val owner: Any) : CompletableOnSubscribe {
    // Opens a connection to check that the address is reachable, then closes it again.
    override fun subscribe(emitter: CompletableEmitter) {
        // An owner that is not a ConnectionLifecycleImpl throws ClassCastException here, outside
        // the try, so the catch below never sees it.
        val lifecycle = owner as ConnectionLifecycleImpl
        try {
            val socket = Socket()
            socket.connect(lifecycle.socketAddress, lifecycle.config.testTimeoutInMillis.toInt())
            socket.closeQuietly()
            emitter.skipIfReleased()
        }
        catch (e: Exception) {
            emitter.logFailureIfReleased(e)
        }
    }
}
