/*
 * Callback that navigates up from the change-name fragment through its host's navigation
 * controller when invoked.
 */
package profile.changename.listeners

import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment

class ChangeNameNavigateUpLambda(private val fragment: ProfileChangeNameFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
