/*
 * Runs the splash screen. On creation it parses the launching activity's intent, stores any deep
 * link, reports it to analytics and passes marketing push data to SplashViewModel. The startup
 * work in onViewReady runs only on a first creation. The view plays a splash video and forwards
 * the view model's navigation events to a SplashStateObserver. onPause and onResume stop and
 * restart the view model's timer, and onDestroy clears its subscriptions except during a
 * configuration change.
 */
package io.jallalio.neptune.scene

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.Analytics
import authentication.navigation.AuthenticationNavigator
import compose.fragment.createComposeView
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import app.animation.fadeIn
import app.animation.createViewBindingWithBinder
import app.idling.SwitchableIdlingResource
import io.jallalio.neptune.R
import io.jallalio.neptune.databinding.SplashFragmentBinding
import app.marketing.MarketingFacade
import app.navigation.scene.SceneNavigator
import splash.BaseSplashFragment
import app.splash.SplashContent
import ui.statusbar.applyStatusBarStyling
import javax.inject.Inject

class SplashFragment : BaseSplashFragment(R.layout.splash_fragment) {

    private val binding: SplashFragmentBinding by createViewBindingWithBinder(SplashFragmentBinding::bind)

    @Inject
    lateinit var marketingHelper: MarketingFacade
    @Inject
    lateinit var analyticsHelper: Analytics
    @Inject
    lateinit var parseAndSaveDeepLink: DeepLinkResolver
    @Inject
    lateinit var deviceHelper: AuthenticationNavigator
    @Inject
    lateinit var isDeepLinkRecognizable: DeepLinkParseUseCase
    @Inject
    lateinit var subscriptionHelper: SceneNavigator
    @Inject
    lateinit var mediaHelper: SwitchableIdlingResource

    private val splashViewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling(statusBarColor = 0, lightNavigationBar = false, statusBarContrastEnforced = false)

        // With no intent, nothing is parsed or reported. Otherwise the intent is read on every
        // creation, including recreation after a configuration change.
        requireActivity().intent?.also { intent ->
            storeNotificationData(intent)
        }

        // savedInstanceState is null only on a first creation. The view model survives recreation,
        // so a second onViewReady call would register its collectors and timer twice.
        if (savedInstanceState == null) {

            splashViewModel.onViewReady()
        }

        // Because the listener is registered in onCreate, a result set while the fragment is being
        // recreated is still delivered once it starts.
        childFragmentManager.setFragmentResultListener(
            "RETRY_DIALOG",
            this,
            RetryDialogFragment.resultHandler(this)
        )
    }

    /**
     * Unless the activity is changing configurations, ViewModel subscriptions are cleared before
     * the player is released and before the superclass is torn down.
     */
    override fun onDestroy() {
        if (activity?.isChangingConfigurations != true) {
            splashViewModel.cleanup()
        }
        binding.video.releasePlayer(true)
        super.onDestroy()
    }

    override fun onPause() {
        splashViewModel.cleanupSplashTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        splashViewModel.restartSplashTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is read once per view creation, so later viewState changes do not add or remove
        // the debug view.
        if (splashViewModel.viewState.value.showDebugInitUi) {
            binding.container.addView(createComposeView(true, content = SplashContent.content))
        }

        binding.video.setVideo(R.raw.splash_flow_video)
        binding.video.play()
        // If fadeIn returns null, no animation runs; otherwise the fade lasts 1000 ms.
        binding.video.fadeIn()?.apply {
            duration = 1000
        }?.start()

        // Using viewLifecycleOwner detaches the observer when the view is destroyed, even while
        // the fragment stays alive.
        splashViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event.consume(SplashStateObserver(this))
        }
    }

    private fun storeNotificationData(intent: Intent) {
        // Whatever this parser returns is written to tripData, replacing any earlier value.
        val pendingDeepLink = parseAndSaveDeepLink.deepLinkParser.parse(intent)
        parseAndSaveDeepLink.deepLinkStore.tripData = pendingDeepLink
        // Analytics is told whether the intent carries a recognizable deep link
        val verifyDeepLink = isDeepLinkRecognizable.deepLinkParser.parse(intent)
        analyticsHelper.handleIntent(intent, verifyDeepLink != null)
        // The view model receives marketing data only when parseIntent returns a payload.
        marketingHelper.parseIntent(intent)?.also {
            splashViewModel.handleMarketingPushPayload(it)
        }
    }
}
