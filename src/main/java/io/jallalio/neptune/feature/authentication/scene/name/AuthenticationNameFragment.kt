/*
 * Shows a Compose screen built by AuthenticationNameContent, with injected navigators and a view
 * model from viewModels. onCreate styles the status bar, and onCreateView builds the content from
 * this fragment. Every resume logs a view analytics event. Once the view exists, the view model's
 * effects are handed to an event handler bound to this fragment.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import app.action2.Action2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import compose.fragment.createComposeView
import app.auth.name.InjectableFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.scene.SceneNavigator
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class AuthenticationNameFragment : InjectableFragment() {

    @Inject
    lateinit var obveTecNavigator: SceneNavigator

    @Inject
    lateinit var webNavigator: BrowserLauncher

    val viewModel by viewModels<AuthenticationNameViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        AuthenticationNameContent(this).Content()
    }

    override fun onResume() {
        super.onResume()
        viewModel.analyticsHelper.trackEvent(Action2.ViewAuthSubmitName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so effects
        // never reach a dead view.
        viewModel.effects.observe(viewLifecycleOwner) {
            it.consume(AuthenticationNameEventHandler(this))
        }
    }
}
