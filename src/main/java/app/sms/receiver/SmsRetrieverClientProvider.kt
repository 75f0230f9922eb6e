package app.sms.receiver

import app.sms.client.SmsClient

interface SmsRetrieverClientProvider {

    /**
     * Returns the SMS client; the implementation decides whether it is shared.
     */
    fun getClient(): SmsClient
}
