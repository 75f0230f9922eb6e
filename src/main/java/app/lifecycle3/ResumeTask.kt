/*
 * Runs when posted after a resume. If the stored device-info payload is missing or differs from
 * the current one, it calls a() on the client. The call goes through two nested dynamic proxies:
 * the inner one uses LoggingProxyHandler, and the outer one uses MainThreadProxyHandler bound to
 * the core SDK handler.
 */
package app.lifecycle3

import app.proxy.LoggingProxyHandler
import app.proxy.MainThreadProxyHandler
import app.requests.ClientServiceInternal
import app.threading.AppExecutors
import java.lang.reflect.Proxy

class ResumeTask(
    private val owner: ForegroundResumeTrigger,
    private val coreSdkHandler: AppExecutors
) : Runnable {
    override fun run() {
        // A null stored payload counts as changed; a stored payload equal to the current one skips
        // the call.
        if (owner.deviceInfoPayloadStorage.get() == null ||
            owner.deviceInfoPayloadStorage.get() != owner.deviceInfo.deviceInfoPayload
        ) {
            val clientInternal = owner.clientInternal
            val proxy: ClientServiceInternal = Proxy.newProxyInstance(
                clientInternal.javaClass.classLoader,
                clientInternal.javaClass.interfaces,
                LoggingProxyHandler(clientInternal)
            ) as ClientServiceInternal
            // The outer proxy takes its interfaces from the inner proxy's class, so both proxies
            // implement the same set.
            val mainThreadProxy: ClientServiceInternal = Proxy.newProxyInstance(
                proxy.javaClass.classLoader,
                proxy.javaClass.interfaces,
                MainThreadProxyHandler(proxy, coreSdkHandler)
            ) as ClientServiceInternal
            mainThreadProxy.a()
        }
    }
}
