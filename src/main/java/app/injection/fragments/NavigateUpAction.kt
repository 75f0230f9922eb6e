/*
 * Navigates up from the phone number screen through the fragment's NavController when invoked.
 */
package app.injection.fragments

import androidx.navigation.fragment.findNavController
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment

internal class NavigateUpAction(
        private val fragment: AuthenticationPhoneNumberFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
