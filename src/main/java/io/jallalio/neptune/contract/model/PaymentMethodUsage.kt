/*
 * Closed, parcelable set of purposes a payment method can serve; each case is a singleton data
 * object.
 */
package io.jallalio.neptune.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class PaymentMethodUsage : Parcelable {
    @Parcelize
    public data object ZalroNor : PaymentMethodUsage()

    @Parcelize
    public data object Tipping : PaymentMethodUsage()

    @Parcelize
    public data object Package : PaymentMethodUsage()
}
