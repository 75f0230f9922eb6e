/*
 * Click listener that moves the accessibility settings fragment one level up its navigation
 * hierarchy through the fragment's NavController.
 */
package profile

import android.view.View
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsFragment
import androidx.navigation.fragment.NavHostFragment

internal class NavigateUpClickListener(
    private val fragment: ProfileAccessibilitySettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }

}
