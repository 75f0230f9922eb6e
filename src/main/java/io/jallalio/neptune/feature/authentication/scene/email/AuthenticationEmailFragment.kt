/*
 * Shows the Compose email entry screen, backed by a view model from Hilt. The fragment takes over
 * back presses and sends a reset state to the view model instead. On each resume it logs a view
 * event and refreshes the filled state. Events from the view model go to a navigation handler
 * bound to this fragment.
 */
package io.jallalio.neptune.feature.authentication.scene.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import compose.fragment.createComposeView
import app.action2.Action2
import app.authentication.scene.AuthenticationEmailFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class AuthenticationEmailFragment : AuthenticationEmailFragmentBase() {

    @Inject
    lateinit var webNavigator: BrowserLauncher

    private val viewModel: AuthenticationEmailViewModel by viewModels()

    /**
     * The callback is registered with this fragment as owner, so it is active only while the
     * fragment is started. While active, it handles back presses in place of the default pop.
     */
    private val backPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            viewModel.setState(ResetEmailDisplayState)
        }
    }

    // ****************************************************************************
    // Fragment lifecycle callbacks
    // ****************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default status bar style
        applyStatusBarStyling()
        requireActivity().onBackPressedDispatcher.addCallback(owner = this, onBackPressedCallback = backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            AuthenticationEmailScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsHelper.trackEvent(Action2.ViewAuthSubmitEmail)
        // This runs on every resume, including a return from another screen, so the filled state
        // is refreshed each time.
        viewModel.setState(UpdateEmailFilledState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the observer to the view lifecycle drops it when the view is destroyed, so a
        // recreated view does not end up with duplicate observers.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(NavigationEventHandler(this))
        }
    }
}
