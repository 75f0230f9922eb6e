/*
 * Parcelable mode for payment data: either selecting a method for a given usage, or listing them.
 */
package io.jallalio.neptune.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class PaymentDataMode : Parcelable {
    @Parcelize
    public data class Select(val usage: PaymentMethodUsage) : PaymentDataMode()

    @Parcelize
    public data object List : PaymentDataMode()
}
