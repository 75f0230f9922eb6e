package app.injection.modules

import app.sms.receiver.SmsCodeSourceImpl
import app.sms.receiver.SmsRetrieverClientProvider

class SmsRetrieverClientModule : qj0.a_2 {

    companion object {

        /**
         * The second constructor argument is fixed to nj0.a_2.b rather than passed in.
         */
        @JvmStatic
        fun provideSmsRetrieverClient(
            module: CustomerModule,
            smsRetrieverClientProvider: SmsRetrieverClientProvider
        ): SmsCodeSourceImpl =
            SmsCodeSourceImpl(smsRetrieverClientProvider, nj0.a_2.b)
    }
}
