package app.customer.privacy

import android.view.View
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment
import v4.FragmentNavigation

/**
 * Goes back one step in the fragment's navigation on any click.
 */
class AccountPrivacyClickListener(private val fragment: AccountAndPrivacyFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        FragmentNavigation.findNavController(fragment).navigateUp()
    }
}
