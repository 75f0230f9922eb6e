/*
 * Describes the navigation action to the payment data destination with a single mode argument.
 * Equality, hash and text form all come from that mode alone.
 */
package app.navigation.drawer

import android.os.Bundle
import android.os.Parcelable
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentDataMode
import java.io.Serializable
import androidx.navigation.NavDirections

internal class NavigateToPaymentData : NavDirections {

    override val actionId: Int = R.id.navigate_to_paymentData

    private val mode: PaymentDataMode

    constructor(mode: PaymentDataMode) {
        this.mode = mode
    }

    /**
     * Builds a new Bundle on each read, storing the mode under the key mode as a Parcelable when
     * its type allows, otherwise as a Serializable. Reading this property throws
     * UnsupportedOperationException when the type is neither.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check looks at the declared class, not the runtime object, so every instance
            // takes the same branch; an enum type passes the Serializable check because Kotlin
            // enums extend java.lang.Enum.
            val modeIsParcelable =
                Parcelable::class.java.isAssignableFrom(PaymentDataMode::class.java)
            if (modeIsParcelable)
                putParcelable("mode", this@NavigateToPaymentData.mode as Parcelable)
            else {
                val modeIsSerializable =
                    Serializable::class.java.isAssignableFrom(PaymentDataMode::class.java)
                if (modeIsSerializable)
                    putSerializable("mode", this@NavigateToPaymentData.mode as Serializable) else
                    throw UnsupportedOperationException("${PaymentDataMode::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToPaymentData) return false
        return mode == other.mode
    }

    override fun hashCode(): Int = mode.hashCode()

    override fun toString(): String = "NavigateToPaymentData(mode=$mode)"

}
