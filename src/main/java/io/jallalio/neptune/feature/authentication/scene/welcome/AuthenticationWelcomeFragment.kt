package io.jallalio.neptune.feature.authentication.scene.welcome

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.AuthenticationWelcomeFragmentBinding
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations
import javax.inject.Inject
import app.navigation.scene.SceneNavigator
import tracking.AnalyticsEvent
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
class AuthenticationWelcomeFragment : Fragment(R.layout.authentication_welcome_fragment) {
    @Inject lateinit var obveTecNavigator: SceneNavigator

    @Inject lateinit var analyticsHelper: Analytics

    private val viewModel by viewModels<AuthenticationWelcomeViewModel>()

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: AuthenticationWelcomeFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onDestroyView() {
        // Released before the view is torn down so the fragment holds no reference to a destroyed
        // view.
        this.binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the intro video whenever the scene leaves the foreground; onResume starts it
        // again.
        binding!!.videoView.pause(true)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this scene counts as another view.
        analyticsHelper.trackEvent(AnalyticsEvent.ViewWelcome)
        binding!!.videoView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AuthenticationWelcomeFragmentBinding.bind(view).apply {
            this@AuthenticationWelcomeFragment.binding = this
            viewModel = this@AuthenticationWelcomeFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            // applies the window insets to the start button's margins
            startButton.doOnApplyWindowInsetsRespectMargins { insets, initialMargins ->
                applyMarginInsets(insets, initialMargins)
            }

            videoView.setVideo(R.raw.authentication_welcome_intro)

            // The logo opens the debug menu only when the environment is not production.
            if (this@AuthenticationWelcomeFragment.viewModel.isDebugMenuEnabledBeforeLoginUseCase.versionConfig.appEnvironment != AppEnvironment.Prd) {
                logoView.setOnClickListener {
                    obveTecNavigator.navigateWithOptions(
                        context = requireActivity(),
                        destination = Destination.DebugMenu,
                        options = FlowNavigationOptions(
                            transitionAnimations = TransitionAnimations.SlideUpSlideDown,
                        ),
                    )
                }
            }
        }

        // Tied to the view lifecycle so events stop arriving once the view is gone; each event
        // gets a new handler bound to this fragment.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(WelcomeEventHandler(this))
        }
    }
}
