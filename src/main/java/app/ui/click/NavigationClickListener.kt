/*
 * Click handler whose action depends on kind. With 0 it calls openInPlayStore with
 * ExternalApp.MoiaNeptune on an error activity; with any other value it navigates up from a
 * LoyaltyDetailsFragment.
 */
package app.ui.click

import android.view.View
import app.browser.openInPlayStore
import externalapps.ExternalApp
import io.jallalio.neptune.activity.SecureConnectionErrorActivity
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsFragment
import androidx.navigation.fragment.NavHostFragment

internal class NavigationClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    /**
     * target must have the type that kind selects; otherwise the cast throws ClassCastException
     * when the click happens, not at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val target = target as SecureConnectionErrorActivity
                target.openInPlayStore(ExternalApp.MoiaNeptune)
            }
            else -> {
                val target = target as LoyaltyDetailsFragment
                NavHostFragment.findNavController(target).navigateUp()
            }
        }
    }
}
