/*
 * Supplies the SmsRetrieverClient that SmsCodeSourceImpl uses to start SMS retrieval.
 */
package app.sms.receiver

import com.google.android.gms.auth.api.phone.SmsRetrieverClient

interface SmsRetrieverClientProvider {

    fun getClient(): SmsRetrieverClient
}
