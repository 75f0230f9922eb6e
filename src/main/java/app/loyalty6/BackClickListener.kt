/*
 * Click listener that sends a view click through the hosting activity's back-press dispatcher, so
 * registered back callbacks run as they would for a system back.
 */
package app.loyalty6

import android.view.View
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationLegacyFragment

class BackClickListener(private val fragment: LoyaltyRegistrationLegacyFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
