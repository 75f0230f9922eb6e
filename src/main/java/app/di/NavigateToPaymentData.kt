/*
 * Navigation directions that carry a payment data mode to the paymentData action. The arguments
 * bundle is rebuilt on each read and holds the mode under the key "mode", stored as a Parcelable
 * or a Serializable depending on which one PaymentDataMode implements. Equality and hashing depend
 * only on the mode.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentDataMode
import java.io.Serializable

class NavigateToPaymentData(mode: PaymentDataMode.Select) : NavDirections {

    val mode: PaymentDataMode = mode

    override val actionId = R.id.navigate_to_paymentData

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                when {
                    // The check is on the declared type PaymentDataMode, not on the runtime value,
                    // so the branch is fixed by the class hierarchy; Parcelable wins when both
                    // apply.
                    Parcelable::class.java.isAssignableFrom(PaymentDataMode::class.java) -> {
                        putParcelable("mode", mode as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(PaymentDataMode::class.java) -> {
                        putSerializable("mode", mode as Serializable)
                    }
                    else -> throw UnsupportedOperationException(
                        PaymentDataMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NavigateToPaymentData &&
               mode == other.mode
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "NavigateToPaymentData(mode=$mode)"
    }
}
