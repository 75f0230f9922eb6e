/*
 * Hosts the simple boarding authentication Compose route inside a Hilt fragment. It supplies a
 * view model kept in this fragment's ViewModelStore, navigation up through the navigation
 * controller, and error popups shown on the host activity.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.compose.viewModel
import app.boarding.injection.SimpleBoardingAuthenticationFragmentBase
import androidx.navigation.fragment.findNavController
import app.util.android.PopupHelper.showErrorPopup as showMessagePopup
import compose.fragment.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
public class SimpleBoardingAuthenticationFragment : SimpleBoardingAuthenticationFragmentBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            // The view model is requested with this fragment as its store owner, so the route and
            // any later recomposition share the fragment's instance.
            SimpleBoardingAuthenticationRoute(
                simpleBoardingAuthenticationViewModel = viewModel(viewModelStoreOwner = this@SimpleBoardingAuthenticationFragment),
                onNavigateUp = { findNavController().navigateUp() },
                onShowError = ::showErrorPopup
            )
        }
    }

    private fun showErrorPopup(showError: SimpleBoardingAuthenticationViewModel.ViewAction.ShowError) {
        // requireActivity throws if the fragment is not attached. Only the title resource from
        // ShowError is shown.
        requireActivity().showMessagePopup(showError.titleStringResId)
    }
}
