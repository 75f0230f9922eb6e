/*
 * Navigates up from the add-payment-method screen when the view is clicked.
 */
package app.payment7

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodFragment

class PaymentNavigationClickListener(
    private val fragment: AddPaymentMethodFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Throws if no NavController is found for the fragment.
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
