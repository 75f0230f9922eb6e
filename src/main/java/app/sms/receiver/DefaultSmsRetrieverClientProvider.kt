package app.sms.receiver

import android.content.Context
import app.sms.client.SmsClient
import app.sms.client.impl.SmsClientImpl

internal class DefaultSmsRetrieverClientProvider(private val context: Context) : SmsRetrieverClientProvider {

    /**
     * Built on the first getClient call and reused after that, so all callers share one instance.
     */
    private val client by lazy { SmsClientImpl(context) }

    override fun getClient(): SmsClient = client
}
