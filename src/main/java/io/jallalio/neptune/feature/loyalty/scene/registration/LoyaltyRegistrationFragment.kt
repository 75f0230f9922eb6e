/*
 * Hosts the loyalty registration Compose screen. onCreate styles the status bar and registers a
 * back callback, tied to this fragment's lifecycle, that finishes the activity. onCreateView
 * builds the screen with callbacks for opening URLs through the injected browser launcher, opening
 * customer support and navigating up. onViewCreated observes the view model's events and hands
 * each one to RegistrationFragmentStateHandler.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import compose.fragment.createComposeView
import app.loyalty6.HelpUrlOpener
import app.loyalty6.HiltLoyaltyRegistrationFragment
import app.loyalty6.NavigateBackAction
import app.loyalty6.OpenUrlReference
import javax.inject.Inject
import ui.statusbar.applyStatusBarStyling

class LoyaltyRegistrationFragment : HiltLoyaltyRegistrationFragment() {

    private val viewModel by viewModels<LoyaltyRegistrationViewModel>()

    /**
     * lateinit must be injected before onCreateView reads it, since reading it earlier throws.
     */
    @Inject
    lateinit var webNavigator: BrowserLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()
        // Passing this as the owner removes the callback when the fragment is destroyed, so it
        // never outlives the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back press closes the whole activity
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        RegistrationScreen(
            onUrlClicked = OpenUrlReference(webNavigator),
            onCustomerSupportClicked = HelpUrlOpener(this),
            onNavigateUp = NavigateBackAction(this),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner rather than the fragment stops delivery when the view
        // is destroyed. It also avoids stacking observers when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(RegistrationFragmentStateHandler(this))
        }
    }
}
