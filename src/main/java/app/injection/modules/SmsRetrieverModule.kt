package app.injection.modules

import android.content.Context
import app.sms.receiver.DefaultSmsRetrieverClientProvider
import flags.FlagImpl
import flags.injection.FlagModule

class SmsRetrieverModule : qj0.a_2 {

    companion object {

        /**
         * Returns a new FlagImpl with no arguments; the FlagModule argument is not read.
         */
        @JvmStatic
        fun provideRetryPolicy(module: FlagModule): FlagImpl =
            FlagImpl()

        @JvmStatic
        fun provideSmsRetrieverClientProvider(module: CustomerModule, context: Context): DefaultSmsRetrieverClientProvider =
            DefaultSmsRetrieverClientProvider(context)
    }
}
