package profile.changename.listeners

import app.navigation.FragmentNavigation
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment

class ChangeNameNavigateUpLambda(private val fragment: ProfileChangeNameFragment) : () -> Unit {
    override fun invoke() {
        FragmentNavigation.findNavController(fragment).navigateUp()
    }
}
