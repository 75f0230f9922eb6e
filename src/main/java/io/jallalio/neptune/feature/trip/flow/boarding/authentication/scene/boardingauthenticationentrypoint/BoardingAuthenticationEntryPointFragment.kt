package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import compose.createView
import app.boarding.entrypoint.HiltBoardingAuthenticationFragment

/**
 * This fragment draws nothing of its own. It routes to the simple or NFC flow, or back up, and
 * each navigation action is built only when its callback fires.
 */
class BoardingAuthenticationEntryPointFragment : HiltBoardingAuthenticationFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createView {
            BoardingAuthenticationEntryPointScreen(
                onNavigateUp = { findNavController().navigateUp() },
                onNavigateToSimpleBoardingAuthentication = { val action = navigateToSimpleBoardingAuthentication()
                    findNavController().navigate(action) },
                onNavigateToDranoVikAuthentication = { val action = navigateToDranoVikAuthentication()
                    findNavController().navigate(action) },
            )
        }
    }
}
