/*
 * Creates the SmsRetriever client for the given context on the first getClient call, then returns
 * that same instance on every later call.
 */
package app.sms.receiver

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient

internal class DefaultSmsRetrieverClientProvider(private val context: Context) : SmsRetrieverClientProvider {

    private val smsClient by lazy { SmsRetriever.getClient(context) }

    override fun getClient(): SmsRetrieverClient = smsClient
}
