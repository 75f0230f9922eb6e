/*
 * Shows the welcome scene: it binds the layout to the view model, plays an intro video and routes
 * view model events to WelcomeEventHandler. The binding lives from onViewCreated to onDestroyView.
 * The video is started in onResume and released in onPause, both through that binding.
 */
package io.jallalio.neptune.feature.authentication.scene.welcome

import android.os.Bundle
import android.view.View

import app.activity.BaseFragment
import androidx.fragment.app.viewModels

import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import app.databinding4.AuthenticationWelcomeBinding
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations
import javax.inject.Inject
import app.navigation.scene.SceneNavigator
import app.action2.Action2
import app.animation.applyMarginInsets
import app.animation.doOnApplyWindowInsetsRespectMargins

import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.AppEnvironment

import ui.statusbar.applyStatusBarStyling

/**
 * Welcome scene of the authentication flow with an intro video.
 *
 * Outside the production [AppEnvironment] a click on the logo opens the debug menu.
 */
@AndroidEntryPoint
class AuthenticationWelcomeFragment : BaseFragment(R.layout.authentication_welcome_fragment) {
    /**
     * Opens the debug menu, both from the logo click here and from WelcomeEventHandler, which
     * reads this field through the fragment.
     */
    @Inject lateinit var obveTecNavigator: SceneNavigator

    @Inject lateinit var analyticsHelper: Analytics

    val viewModel by viewModels<AuthenticationWelcomeViewModel>()

    /**
     * Set in onViewCreated and cleared in onDestroyView; onPause and onResume dereference it with
     * !!, so they rely on the view existing then.
     */
    private var binding: AuthenticationWelcomeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onDestroyView() {
        // Dropped so the fragment keeps no reference to the destroyed view.
        this.binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        binding!!.videoView.releasePlayer(true)
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackEvent(Action2.ViewWelcome)
        // The view event is tracked on every resume, and playback is started here each time to
        // match the release in onPause.
        binding!!.videoView.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AuthenticationWelcomeBinding.bind(view).apply {
            this@AuthenticationWelcomeFragment.binding = this
            setViewModel(this@AuthenticationWelcomeFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner

            // applies the window insets to the start button's margins
            primaryButton.doOnApplyWindowInsetsRespectMargins { view, insets, initialMargins ->
                view.applyMarginInsets(insets, initialMargins)
            }

            videoView.setVideo(R.raw.authentication_welcome_intro)

            // The check runs on each view creation, so the listener is attached only outside Prd.
            if (this@AuthenticationWelcomeFragment.viewModel.isDebugMenuEnabledBeforeLoginUseCase.versionConfig.appEnvironment != AppEnvironment.Prd) {
                logoView.setOnClickListener {
                    obveTecNavigator.navigateWithOptions(
                        activity = requireActivity(),
                        destination = Destination.DebugMenu,
                        options = FlowNavigationOptions(
                            transitionAnimations = TransitionAnimations.SlideUpSlideDown,
                        ),
                    )
                }
            }
        }

        // Observed with the view lifecycle owner, so delivery stops with the view; each event is
        // consumed through a new handler.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(WelcomeEventHandler(this))
        }
    }
}
