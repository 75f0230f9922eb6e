package io.jallalio.neptune.feature.authentication.scene.email

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import compose.fragment.createComposeView
import app.authentication.scene.AuthenticationEmailFragmentBase
import statusbar.styleStatusBar

class AuthenticationEmailFragment : AuthenticationEmailFragmentBase() {

    lateinit var factory: BrowserLauncher

    private val viewModel: AuthenticationEmailViewModel by viewModels()

    /**
     * Enabled from creation, so a back press resets the email display state instead of the default
     * back behaviour.
     */
    private val backPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() {
            viewModel.updateState(ResetEmailDisplayState)
        }
    }

    // ****************************************************************************
    // Fragment lifecycle callbacks
    // ****************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default status bar style
        styleStatusBar(this)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(owner = this, onBackPressedCallback = backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            EmailScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsHelper.track(Analytics.ViewAuthSubmitEmail)
        // Runs on every resume, so the filled state is refreshed when this screen is shown again.
        viewModel.updateState(UpdateEmailFilledState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner avoids a second observer when the view is recreated.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(eventHandler = NavigationEventHandler(emailFragment = this))
        }
    }
}
