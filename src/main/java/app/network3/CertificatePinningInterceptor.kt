/*
 * Forwards requests unchanged. When an SSLPeerUnverifiedException occurs, it logs the error, calls
 * retry() on the connection lifecycle and rethrows, so callers still get the failure. A debug
 * setting can send a request down that same path without a real handshake failure.
 */
package app.network3

import app.debug.config.DebugFlags
import app.iot.connection.ConnectionLifecycle
import app.config.SettingsReader
import javax.net.ssl.SSLPeerUnverifiedException
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class CertificatePinningInterceptor(
    private val configProvider: SettingsReader,
    private val networkConnectivityRepository: ConnectionLifecycle
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            // The setting is read on every request with a default of false. When it is true, the
            // request is never sent and the forced exception goes through the catch below like a
            // real pinning failure.
            if (configProvider.readSetting(DebugFlags.certificatePinningFailureForceOnce, false)) {
                throw SSLPeerUnverifiedException(
                    "Forced once to trigger certificate pinning failure"
                )
            } else {
                chain.proceed(request)
            }
        } catch (t: SSLPeerUnverifiedException) {
            Logger.e(t, "Certificate pinning failure happened. Reporting...")
            networkConnectivityRepository.retry()
            // retry() only reacts to the failure; rethrowing keeps it visible to whoever made the
            // call.
            throw t
        }
    }
}
