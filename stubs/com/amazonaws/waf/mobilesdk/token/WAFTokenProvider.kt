// Stand-in for the AWS WAF mobile SDK's token provider (the SDK is not on Maven Central and the
// tree holds only obfuscated fragments of it): onTokenReady asks the integration URL's
// `verify` endpoint, on a background thread, for a token for the configured domain and hands it,
// or the failure, to the callback. The local backend (WafEndpoints) serves that endpoint.
package com.amazonaws.waf.mobilesdk.token

import android.content.Context
import com.amazonaws.waf.mobilesdk.publicmodel.SDKError
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken
import java.net.HttpURLConnection
import java.net.URL

class WAFTokenProvider(context: Context, private val configuration: WAFConfiguration) {

    fun onTokenReady(callback: WAFTokenResultCallback) {
        Thread {
            try {
                val connection = URL(configuration.applicationIntegrationURL.trimEnd('/') + "/verify")
                    .openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(configuration.domainName.toByteArray()) }
                if (connection.responseCode == 200) {
                    callback.onTokenResult(WAFToken(connection.inputStream.use { it.readBytes() }.decodeToString()), null)
                } else {
                    callback.onTokenResult(null, SDKError("Token request failed: HTTP ${connection.responseCode}"))
                }
            } catch (error: Exception) {
                callback.onTokenResult(null, SDKError(error.message ?: error.toString()))
            }
        }.start()
    }
}
