/*
 * Click listener that navigates the given add-card fragment up one level through its NavController
 * when the attached view is tapped.
 */
package app.creditcard

import android.view.View
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardFragment
import androidx.navigation.fragment.NavHostFragment

class NavigateBackListener(private val fragment: AddCreditCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
