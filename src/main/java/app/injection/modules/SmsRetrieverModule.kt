/*
 * Two static factories: one returns a new FlagImpl with no arguments, the other builds
 * DefaultSmsRetrieverClientProvider from a Context. The module class is internal to its
 * compilation module.
 */
package app.injection.modules

import android.content.Context
import app.sms.receiver.DefaultSmsRetrieverClientProvider
import di.DiModule
import flags.FlagImpl
import flags.injection.FlagModule

internal class SmsRetrieverModule : DiModule {

    companion object {

        @JvmStatic
        fun provideRetryPolicy(module: FlagModule): FlagImpl =
            FlagImpl()

        @JvmStatic
        fun provideSmsRetrieverClientProvider(module: CustomerModule, context: Context): DefaultSmsRetrieverClientProvider =
            DefaultSmsRetrieverClientProvider(context)
    }
}
