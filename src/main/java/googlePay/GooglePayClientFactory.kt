/*
 * Creates a Google Pay payments client for the configured environment. The config string is mapped
 * to a WalletConstants value, that value is set on the wallet options, and the resulting
 * PaymentsClient is wrapped in GooglePayClient.
 */
package googlePay

import android.content.Context
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

class GooglePayClientFactory(
    private val context: Context,
    private val googlePayClientConfig: GooglePayClientConfig,
) : GooglePayClientProvider {

    override fun getClient(): GooglePayClient {
        // Only these two exact strings are accepted. Any other value, such as
        // "ENVIRONMENT_SANDBOX", throws IllegalArgumentException on every call.
        val environment = when (googlePayClientConfig.environment) {
            "ENVIRONMENT_PRODUCTION" -> WalletConstants.ENVIRONMENT_PRODUCTION
            "ENVIRONMENT_TEST" -> WalletConstants.ENVIRONMENT_TEST
            else -> throw IllegalArgumentException("GooglePay environment ${googlePayClientConfig.environment} is not supported.")
        }
        val options = Wallet.WalletOptions.Builder()
            .setEnvironment(environment)
            .build()
        // Every call builds and returns a new client.
        return GooglePayClient(Wallet.getPaymentsClient(context, options))
    }
}
