/*
 * Handles a view click by calling navigateUp on the billing address fragment's NavController,
 * returning to the previous destination.
 */
package billing.address

import android.view.View

import androidx.navigation.fragment.findNavController

import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressFragment

class BillingAddressBackClickListener(private val fragment: BillingAddressFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
