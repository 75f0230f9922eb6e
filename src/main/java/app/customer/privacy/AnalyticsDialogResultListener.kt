/*
 * Restarts the app once the analytics popup on the account and privacy screen reports its result.
 */
package app.customer.privacy

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.restartApp
import app.animation.runIfResumed
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment
import app.popup3.EmoPopupFragment

class AnalyticsDialogResultListener(
    private val fragment: AccountAndPrivacyFragment,
) : FragmentResultListener {

    /**
     * The body runs through the fragment's runIfResumed. Dismissing the popup, pressing its button
     * and canceling it all lead to the same restart, and any other result does nothing.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.runIfResumed {
        when (EmoPopupFragment.result(result)) {
            is EmoPopupFragment.EmoPopupResult.Dismissed,
            is EmoPopupFragment.EmoPopupResult.PrimaryButtonPressed,
            is EmoPopupFragment.EmoPopupResult.Canceled,
            -> {
                fragment.requireActivity().restartApp()
            }
            else -> {}
        }
    }
}
