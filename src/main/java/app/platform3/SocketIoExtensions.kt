/*
 * Adapts sockets and plain JDK streams into Sink and Source types, wraps a Sink or Source in
 * InternalJdk adapters, and recognises getsockname assertion errors. The class itself is a flag
 * supplier. Socket wrappers pair the stream wrapper with a socket-bound AsyncTimeout inside
 * TimeoutSink or TimeoutSource. Plain streams get a fresh Timeout.
 */
package app.platform3

import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.xa_2
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import streams.AsyncTimeout
import streams.InputStreamSource
import streams.InternalJdkSink
import streams.InternalJdkSource
import streams.Logging
import streams.OutputStreamSink
import streams.Sink
import streams.Source
import streams.Timeout
import streams.TimeoutSink
import streams.TimeoutSource

class SocketIoExtensions : FlagSupplier {
    override fun get(): Any? {
        // Read only so that the flag definitions are initialised
        val flags = FlagDefinitions.all
        return (xa_2.b.get() as wa_2).zza()
    }

    companion object {
        @JvmField val INSTANCE = SocketIoExtensions()

        @JvmStatic fun Sink.wrapSink() = InternalJdkSink(this)

        @JvmStatic fun Source.wrapSource() = InternalJdkSource(this)

        @JvmStatic fun AssertionError.isGetsockNameError(): Boolean {
            val logger = Logging.logger
            // Both parts must hold: a cause must exist and the message must contain "getsockname
            // failed". A null message yields false.
            return cause != null && message?.contains("getsockname failed") ?: false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.socketSink(): TimeoutSink {
            val logger = Logging.logger
            val timeout = AsyncTimeout(this)
            // The same AsyncTimeout goes to both the stream wrapper and the TimeoutSink, so both
            // see one timeout for this socket.
            val sink = OutputStreamSink(outputStream, timeout)
            return TimeoutSink(timeout, sink)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun Socket.socketSource(): TimeoutSource {
            val logger = Logging.logger
            val timeout = AsyncTimeout(this)
            // As with the sink, one AsyncTimeout is shared by the InputStreamSource and the
            // TimeoutSource that wraps it.
            val source = InputStreamSource(inputStream, timeout)
            return TimeoutSource(timeout, source)
        }

        @JvmStatic fun OutputStream.outputSink(): OutputStreamSink {
            val logger = Logging.logger
            // A plain stream has no socket to bind, so it gets a new Timeout rather than an
            // AsyncTimeout.
            return OutputStreamSink(this, Timeout())
        }

        @JvmStatic fun InputStream.inputSource(): InputStreamSource {
            val logger = Logging.logger
            return InputStreamSource(this, Timeout())
        }
    }
}
