package app.injection.modules

import app.sms.receiver.SmsCodeSourceImpl
import app.sms.receiver.SmsRetrieverClientProvider
import di.DiModule
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SmsRetrieverClientModule : DiModule {

    companion object {

        /**
         * The second constructor argument is fixed to the computation scheduler rather than passed in.
         */
        @JvmStatic
        fun provideSmsRetrieverClient(
            module: CustomerModule,
            smsRetrieverClientProvider: SmsRetrieverClientProvider
        ): SmsCodeSourceImpl =
            SmsCodeSourceImpl(smsRetrieverClientProvider, Schedulers.computation())
    }
}
