/*
 * Shows the list of software licenses and opens the one the user picks. In onCreate the fragment
 * asks its view model to load licenses. In onViewCreated it sets up the toolbar and adapter, then
 * observes the view state: Loading shows a dimmed loader, and Loaded copies the licenses into the
 * adapter. Clicks come back through the adapter's Listener, where a link opens in a browser and
 * plain license text navigates to a viewer screen.
 */
package io.jallalio.neptune.feature.legal.scene.softwareLicenses

import android.os.Bundle
import android.view.View
import analytics.Analytics
import app.action2.Action2
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.setDimmedLoaderVisible
import app.legal.di.BackClickListener
import app.legal.di.HiltSoftwareLicensesFragment
import app.legal.di.NavigateToLicenseViewerAction
import app.navigation.NavigationButton
import app.ui.scroll.bindRecyclerView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import browser.BrowserLauncher
import io.jallalio.neptune.R
import app.animation.applyPaddingInsets
import io.jallalio.neptune.core.android.utils.extension.doOnApplyWindowInsets
import app.animation.observeWithLifecycle
import app.animation.createViewBindingWithBinder
import databinding2.ListBinding
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel.ViewState.Loaded
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel.ViewState.Loading
import javax.inject.Inject
import licenses.SoftwareLicense
import logging.Logger
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon
import navigation2.navigateIfCurrentDestination
import ui.statusbar.applyStatusBarStyling

class SoftwareLicensesFragment : HiltSoftwareLicensesFragment(R.layout.software_licenses_fragment), SoftwareLicensesAdapter.Listener {

    private val viewModel: SoftwareLicensesViewModel by viewModels()
    private val binding by createViewBindingWithBinder(ListBinding::bind)

    /** Webbrowser to show URLs */
    @Inject
    lateinit var webNavigator: BrowserLauncher

    @Inject
    lateinit var analyticsHelper: Analytics

    /** RecyclerView adapter for software licenses */
    private lateinit var softwareLicensesAdapter: SoftwareLicensesAdapter

    /**
     * The link wins when both are set, so an entry with a link and text always opens the browser.
     * An entry with neither only logs a warning, and nothing visible happens.
     */
    override fun onItemClick(softwareLicense: SoftwareLicense) {
        when {
            softwareLicense.licenceLink != null -> webNavigator.launchUrl(softwareLicense.licenceLink, null)
            softwareLicense.licenceText != null -> navigateIfCurrentDestination(
                NavigateToLicenseViewerAction(licenseText = softwareLicense.licenceText),
            )
            else -> Logger.warn("Clicked software license ($softwareLicense) does not have an url or license text.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()
        // Runs once per fragment, not per view, so the load does not restart when only the view is
        // recreated; the view model keeps the last state for the new view to observe.
        viewModel.loadSoftwareLicenses()

        // Registered with this fragment as lifecycle owner; on back it hides all of the activity's
        // full-screen loaders.
        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            requireActivity().hideAllFullScreenLoaders()
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, so coming back to this screen counts again.
        analyticsHelper.trackEvent(Action2.Licenses)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.doOnApplyWindowInsets { applyPaddingInsets(it) }
        binding.toolbar.title.setText(R.string.softwareLicenses_title)
        with(binding.toolbar.toolbar) {
            bindRecyclerView(this, binding.list)
            applyNavigationIcon(NavigationButton.Back)
            setNavigationOnClickListener(BackClickListener(this@SoftwareLicensesFragment))
        }

        // A new adapter for each view; its list starts empty and is filled by the next Loaded
        // state the observer receives.
        softwareLicensesAdapter = SoftwareLicensesAdapter(this)
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.adapter = softwareLicensesAdapter

        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner) { viewState ->
            Logger.debug("SoftwareLicensesFragment.ViewState changed to ${viewState::class}")
            // Set on every state change, so the loader is hidden as soon as a Loaded state
            // arrives.
            requireActivity().setDimmedLoaderVisible(isVisible = viewState is Loading)

            when (viewState) {
                is Loading -> {}
                is Loaded -> updateSoftwareLicensesList(viewState.softwareLicenses)
            }
        }
    }

    /**
     * Update software licenses list
     */
    private fun updateSoftwareLicensesList(softwareLicenses: List<SoftwareLicense>) {
        with(softwareLicensesAdapter) {
            // Clearing before addAll makes the new list replace the old one instead of appending.
            // notifyDataSetChanged then rebinds every row, since no per-item change is computed.
            items.clear()
            items.addAll(softwareLicenses)
            notifyDataSetChanged()
        }
    }
}
