/*
 * Defers navigating up until the fragment's view has been created, by handing a navigate-up
 * callback to runWhenViewCreated.
 */
package profile.changename.listeners

import app.animation.runWhenViewCreated
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment

class ChangeNameSuccessLambda(private val fragment: ProfileChangeNameFragment) : () -> Unit {
    override fun invoke() {

        fragment.runWhenViewCreated(ChangeNameNavigateUpLambda(fragment))
    }
}
