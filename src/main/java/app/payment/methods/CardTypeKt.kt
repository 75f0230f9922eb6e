/*
 * Maps each CardType to its brand icon and display label; Unknown gives resource id 0 and an empty
 * string, so callers never receive null.
 */
package app.payment.methods

import android.content.Context
import androidx.annotation.DrawableRes
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType

@DrawableRes
fun CardType.getCardIcon(): Int =
    when (this) {
        CardType.Visa -> R.drawable.ic_visa
        CardType.MasterCard -> R.drawable.ic_mastercard
        CardType.Unknown -> null
    } ?: 0

fun CardType.getCardLabel(context: Context): String =
    when (this) {
        CardType.Visa -> R.string.paymentData_paymentMethods_visa
        CardType.MasterCard -> R.string.paymentData_paymentMethods_masterCard
        CardType.Unknown -> null
    }?.let { context.getString(it) } ?: ""
