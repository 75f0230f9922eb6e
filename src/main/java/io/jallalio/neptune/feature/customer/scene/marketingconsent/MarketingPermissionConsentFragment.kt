/*
 * Hosts the marketing permission consent screen as a Compose view backed by a fragment-scoped view
 * model. On creation it tints the status bar and registers a back handler that treats going back
 * as a decline. The handler tracks the decline and saves false consent instead of letting the
 * default back navigation run. Each resume tracks a screen-view event through the same analytics
 * helper the view model exposes.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import browser.BrowserLauncher
import androidx.core.content.ContextCompat
import compose.fragment.createComposeView
import app.customer.consent.ConsentScreenContent
import app.customer.consent.MarketingPermissionConsentFragmentBase
import io.jallalio.neptune.R
import javax.inject.Inject
import ui.statusbar.applyStatusBarStyling
import app.action2.Action
import app.action2.Action2

class MarketingPermissionConsentFragment : MarketingPermissionConsentFragmentBase() {
    /**
     * This is a lateinit field filled by injection, so reading it before injection has run throws.
     */
    @Inject
    lateinit var navigator: BrowserLauncher

    private val viewModel: MarketingPermissionConsentViewModel by viewModels()

    /**
     * The callback is enabled from construction, so every back press while the fragment is started
     * goes here and not to the default back handling.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.analyticsHelper.trackEvent(Action.ActionMarketingPermissionDecline)
                // Saving false declines every marketing channel. If no consent version has arrived
                // yet, the view model publishes an error event with navigateBack true and sends
                // nothing.
                viewModel.saveConsent(false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling(
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorSurfaceDimmedDefault),
            lightStatusBar = false,
        )

        // Passing the fragment as lifecycle owner ties the callback to its lifecycle, so it is
        // removed when the fragment is destroyed.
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
            // The screen saves accept or decline, opens links and leaves or shows the error popup
            // on the view model's events.
            ConsentScreenContent(this)()
        }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only the first display, so each return to the screen is
        // counted.
        viewModel.analyticsHelper.trackEvent(Action2.MarketingPermission)
    }
}
