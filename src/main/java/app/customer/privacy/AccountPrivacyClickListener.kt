/*
 * Click handler for the account and privacy screen that goes one level up through the fragment's
 * NavController.
 */
package app.customer.privacy

import android.view.View
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment
import androidx.navigation.fragment.NavHostFragment

class AccountPrivacyClickListener(private val fragment: AccountAndPrivacyFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
