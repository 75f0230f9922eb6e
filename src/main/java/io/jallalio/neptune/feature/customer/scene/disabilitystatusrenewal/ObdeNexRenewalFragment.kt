/*
 * Builds a screen from a data-bound layout: it styles the status bar, pads the root by window
 * insets, and sets up a back toolbar tied to the scroll view. It also fills a legal text with the
 * terms and privacy URLs as clickable links. The view model is scoped to this fragment. The
 * fragment observes the view model's actions and opens each URL action in the injected browser
 * launcher. `webNavigator` is `lateinit`, so it must be injected before `onViewCreated` runs,
 * because both the legal-text links and the action handler use it.
 */
package io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.applyInsets
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import app.animation.fromHtml
import app.animation.getColorOrFallback
import app.browser.linkifyUrls
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import browser.BrowserLauncher
import customer.disabilityrenewal.ObdeNexRenewalFragmentBase
import externalapps.WebOptions
import io.jallalio.neptune.R
import accountprivacy.binding.ObdeNexRenewalBinding
import app.syreno.FragmentClickListener
import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel.Action
import javax.inject.Inject
import logging.Logger
import navigation2.applyNavigationIcon
import ui.statusbar.applyStatusBarStyling

class ObdeNexRenewalFragment :
    ObdeNexRenewalFragmentBase(R.layout.disability_status_renewal_fragment) {

    /**
     * The owner is the fragment itself, so the view model lives in this fragment's own store
     * rather than the activity's. `NONE` skips locking, since it is read only from lifecycle
     * callbacks.
     */
    private val viewModelOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Fragment implements `HasDefaultViewModelProviderFactory`, so both casts succeed here. The
     * `CreationExtras.Empty` and plain-factory fallbacks apply only if the owner is changed.
     */
    private val viewModel by createViewModelLazy(
        ObdeNexRenewalViewModel::class,
        storeProducer = { viewModelOwner.viewModelStore },
        extrasProducer = {
            (viewModelOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (viewModelOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
    )

    private val binding by createViewBindingWithBinder(ObdeNexRenewalBinding::bind)

    @Inject
    lateinit var webNavigator: BrowserLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in `onCreate`, before any view exists, so the styling is in place when the layout
        // is first drawn.
        applyStatusBarStyling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData-backed binding expressions in the layout would not
        // update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.root.applyInsets { v, insets -> v.applyPaddingInsets(insets) }

        binding.includedToolbar.toolbar.let { toolbar ->
            bindScrollView(toolbar, binding.contentScroll)
            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener(FragmentClickListener(this, 1))
        }

        // The format string takes the terms and privacy URLs as its two arguments. The result is
        // parsed as HTML, and its URLs are turned into links opened through `webNavigator`.
        binding.titleText.let { titleText ->
            titleText.text = getString(
                    R.string.profileAccessibilitySettings_obdeNexRenewal_legalText_android,
                    getString(R.string.common_termsAndConditions_url_android),
                    getString(R.string.common_privacyPolicy_url_android)
                )
                .fromHtml()
                .linkifyUrls(webNavigator, null)
            titleText.disableTextInteraction()
        }

        viewModel.actions.observe(viewLifecycleOwner) { event ->
            event.consume { action ->
                Logger.debug("Received action for $action")
                // `UrlAction` is the only `Action` subtype, so this one branch covers both
                // `MoreInformation` and `UploadForm`.
                when (action) {
                    is Action.UrlAction -> {
                        // An extra browser button with a search icon, tinted with the theme colour
                        // or a fallback, that opens the help-center search URL.
                        val browserActionButton = WebOptions.ActionButton(
                            description = R.string.helpCenter_search_description,
                            icon = R.drawable.ic_search,
                            iconTint = requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault),
                            destination = Uri.parse(requireContext().getString(R.string.helpCenter_search_url))
                        )
                        // Opens whatever URL resource the action carries, with the button above
                        // included in the options.
                        webNavigator.launchFromResource(
                            urlRes = action.urlRes,
                            options = WebOptions(
                                false,
                                false,
                                browserActionButton
                            )
                        )
                    }
                }
            }
        }
    }
}
