/*
 * Describes navigation from the payment data screen into the billing address graph. It carries an
 * optional BillingAddress, which is packed into the arguments Bundle under the key
 * "billingAddress".
 */
package app.payment8

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import java.io.Serializable

data class PaymentDataToBillingAddressAction(
    val billingAddress: BillingAddress?,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_paymentDataFragment_to_billing_address_nav_graph

    /**
     * A new Bundle is built on each read. A null address is stored as a null value under the key
     * rather than left out.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BillingAddress::class.java)) {
            result.putParcelable("billingAddress", billingAddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillingAddress::class.java)) {
            result.putSerializable("billingAddress", billingAddress as Serializable?)
        } else {
            throw UnsupportedOperationException(
                "${BillingAddress::class.java.name} must implement Parcelable " +
                    "or Serializable or must be an Enum."
            )
        }

        return result
    }

    override fun toString(): String {
        return "ActionPaymentDataFragmentToBillingAddressNavGraph(billingAddress=$billingAddress)"
    }
}
