/*
 * Opens the country selector only while the phone number fragment is the current destination. Once
 * navigation has happened, a repeated tap is ignored.
 */
package app.injection.fragments

import androidx.navigation.ActionOnlyNavDirections
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment
import io.jallalio.neptune.R
import navigation2.navigateIfCurrentDestination

internal class NavigateToCountrySelector(
        private val fragment: AuthenticationPhoneNumberFragment,
) : () -> Unit {

    override fun invoke() {
        val action = ActionOnlyNavDirections(R.id.navigate_to_countrySelector)
        fragment.navigateIfCurrentDestination(action)
    }
}
