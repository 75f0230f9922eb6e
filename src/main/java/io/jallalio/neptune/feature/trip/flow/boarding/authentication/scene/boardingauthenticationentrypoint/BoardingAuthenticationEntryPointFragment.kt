/*
 * Hosts the boarding authentication entry point screen in a fragment and maps its three callbacks
 * onto the Navigation component. Each callback either navigates up or follows an action-only
 * direction to the simple or the NFC authentication destination.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.activity.BaseFragment
import compose.fragment.createComposeView as createView
import io.jallalio.neptune.R

class BoardingAuthenticationEntryPointFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView {
            // The view model parameter is left to its viewModel() default. Each callback calls
            // findNavController only when it is invoked, not while the view is being built.
            BoardingAuthenticationEntryPointScreen(
                onNavigateUp = { findNavController().navigateUp() },
                onNavigateToSimpleBoardingAuthentication = { val action = ActionOnlyNavDirections(R.id.navigate_to_simpleBoardingAuthentication)
                    findNavController().navigate(action) },
                onNavigateToDranoVikAuthentication = { val action = ActionOnlyNavDirections(R.id.navigate_to_dranoVikAuthentication)
                    findNavController().navigate(action) },
            )
        }
    }
}
