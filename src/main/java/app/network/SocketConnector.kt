package app.network

import app.iot.connection.ConnectionLifecycleImpl
import app.money.logFailureIfReleased
import app.money.skipIfReleased
import uf.g_2
import uf.f_2
import si0.e_2
import java.net.Socket

class SocketConnector(val owner: Any) : f_2, e_2 {
    // Opens a connection to check that the address is reachable, then closes it again.
    override fun a(emitter: zi0.b_2.a_2) {
        // The owner must be a ConnectionLifecycleImpl; any other type throws ClassCastException
        // before the try.
        val lifecycle = owner as ConnectionLifecycleImpl
        try {
            val socket = Socket()
            // Socket.connect takes milliseconds, and a timeout of zero waits without limit.
            socket.connect(lifecycle.socketAddress, lifecycle.config.connectTimeout.toInt())
            jk0.c_2.e(socket)
            emitter.skipIfReleased()
        }
        catch (e: Exception) {
            // Any failure, including a connect timeout, goes to the emitter rather than being
            // thrown.
            emitter.logFailureIfReleased(e)
        }
    }

    override fun b(result: Any?): g_2<*> {
        val binding = owner as ActivityPaymentDataBinding
        val ignoredResult = result as Void?
        val first = binding.firstSource.load()
        val second = binding.secondSource.load()
        val combined = uf.j_2.g(first,second)
        val collector = CurrentLocationCollector(binding,first,second)
        // The collector runs on binding.executor once the combined task finishes.
        return combined.g(binding.executor,collector)
    }
}
