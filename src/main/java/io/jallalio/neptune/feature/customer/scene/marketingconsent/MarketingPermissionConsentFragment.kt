package io.jallalio.neptune.feature.customer.scene.marketingconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import browser.BrowserLauncher
import colors.ColorResources
import compose.fragment.createComposeView
import app.customer.consent.MarketingPermissionConsentFragmentBase
import io.jallalio.neptune.R
import javax.inject.Inject
import ui.statusbar.FragmentStatusBarStyler
import tracking.AnalyticsEvent

/**
 * Consent screen: back press counts as declining, and accept or decline both save through the view
 * model.
 */
class MarketingPermissionConsentFragment : MarketingPermissionConsentFragmentBase() {
    @Inject
    lateinit var navigator: BrowserLauncher

    private val viewModel: MarketingPermissionConsentViewModel by viewModels()

    /**
     * Enabled from construction, so back always tracks a decline and saves false instead of simply
     * leaving the screen.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.analyticsHelper.trackEvent(AnalyticsEvent.MarketingPermissionDeclineAction)
                viewModel.saveConsent(false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentStatusBarStyler.applyStatusBarStyling(
            fragment = this,
            color = ColorResources.Compat.resolve(requireContext(), R.color.colorSurfaceDimmedDefault),
            lightUnderlyingColor = false,
        )

        // Tied to this fragment's lifecycle, so the callback stops intercepting back once the
        // fragment is no longer started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressCallback,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        createComposeView {
            val screenState by viewModel.loadingState.collectAsStateWithLifecycle()
            // Accept saves true, decline saves false; the last callback opens the given target in
            // a custom tab.
            Content(
                screenState,
                { viewModel.saveConsent(true) },
                { viewModel.saveConsent(false) },
                { target -> navigator.launchCustomTab(target) },
            )
        }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including on returning from a launched custom tab.
        viewModel.analyticsHelper.trackEvent(AnalyticsEvent.MarketingPermission)
    }
}
