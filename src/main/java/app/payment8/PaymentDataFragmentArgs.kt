/*
 * Holds the required PaymentDataMode navigation argument and rebuilds it from a Bundle. It rejects
 * a missing key, a null value, or a type that a Bundle cannot hold.
 */
package app.payment8

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import io.jallalio.neptune.contract.model.PaymentDataMode
import java.io.Serializable

data class PaymentDataFragmentArgs(
    val mode: PaymentDataMode,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDataFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal Parcelable or Serializable values
            // whose classes belong to this app.
            bundle.classLoader = PaymentDataFragmentArgs::class.java.classLoader

            @Suppress("IfThenToElvis")
            val mode: PaymentDataMode = if (bundle.containsKey("mode")) {
                // Enums implement Serializable, so an enum mode passes this check.
                if (Parcelable::class.java.isAssignableFrom(PaymentDataMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentDataMode::class.java)
                ) {
                    bundle.get("mode")
                } else {
                    throw UnsupportedOperationException(
                        "${PaymentDataMode::class.java.name} must " +
                            "implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"mode\" is missing " +
                        "and does not have an android:defaultValue"
                )
            } as PaymentDataMode?
                ?: throw IllegalArgumentException(
                    "Argument \"mode\" is marked as non-null but was passed a null value."
                )

            return PaymentDataFragmentArgs(mode)
        }
    }
}
