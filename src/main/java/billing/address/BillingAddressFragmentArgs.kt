/*
 * Rebuilds the billing address fragment's navigation arguments from a Bundle. fromBundle requires
 * the "billingAddress" key to be present, even though its value may be null. It checks that
 * BillingAddress is Parcelable or Serializable before casting the stored value, and throws
 * otherwise.
 */
package billing.address

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress

import java.io.Serializable

data class BillingAddressFragmentArgs(
  val billingAddress: BillingAddress?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BillingAddressFragmentArgs {
      // Setting the class loader first lets the bundle unparcel BillingAddress values from the
      // app's classes.
      bundle.classLoader = BillingAddressFragmentArgs::class.java.classLoader
      val __billingAddress : BillingAddress?
      if (bundle.containsKey("billingAddress")) {
        if (Parcelable::class.java.isAssignableFrom(BillingAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(BillingAddress::class.java)) {
          __billingAddress = bundle.get("billingAddress") as BillingAddress?
        } else {
          throw UnsupportedOperationException(BillingAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"billingAddress\" is missing and does not have an android:defaultValue")
      }
      return BillingAddressFragmentArgs(__billingAddress)
    }
  }
}
