/*
 * Wraps a Google Pay PaymentsClient so callers receive it as one type.
 */
package googlePay

import com.google.android.gms.wallet.PaymentsClient

class GooglePayClient(val client: PaymentsClient)
