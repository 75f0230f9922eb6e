/*
 * Builds a new GooglePayClientFactory from the given Context and client config on each call. This
 * module keeps no instance of its own.
 */
package app.di6

import android.content.Context
import googlePay.GooglePayClientConfig
import googlePay.GooglePayClientFactory

internal class GooglePayModule {

    fun provideGooglePayClient(
        context: Context,
        googlePayClientConfig: GooglePayClientConfig
    ): GooglePayClientFactory =
        GooglePayClientFactory(
            context = context,
            googlePayClientConfig = googlePayClientConfig,
        )
}
