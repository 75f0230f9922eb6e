/*
 * Error callback for the marketing consent fragment: shows an error popup on its activity using
 * the given title and description resources, then pops back if asked.
 */
package app.customer.consent

import androidx.navigation.fragment.findNavController
import app.util.android.PopupHelper.showErrorPopup
import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentFragment

class ShowErrorReference(private val fragment: MarketingPermissionConsentFragment) : (
  Int,
	Int,
	Boolean,
) -> Unit {

	override fun invoke(titleRes: Int, descriptionRes: Int, popBack: Boolean) {
		// requireActivity throws if the fragment is detached, so this callback must run while it
		// is attached.
		val activity = fragment.requireActivity()
		activity.showErrorPopup(titleRes, descriptionRes)

		if (popBack) {
			fragment.findNavController().popBackStack()
		}
	}
}
