/*
 * Shows the agreements screen and connects its data-binding layout to a fragment-scoped view
 * model. On view creation it binds the view model and view lifecycle, pads the root for window
 * insets, makes the close button navigate up, and builds the legal footer from two URL strings. It
 * then turns the view model's one-shot events into navigation or an error popup. Analytics are
 * sent on each resume rather than once per creation.
 */
package io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import androidx.navigation.fragment.NavHostFragment
import accountprivacy.binding.BrivaTorAgreementsBinding
import app.action2.Action2
import browser.BrowserLauncher
import app.util.android.PopupHelper
import app.animation.applyPaddingInsets
import app.animation.disableTextInteraction
import extension.doOnApplyWindowInsets
import app.animation.fromHtml
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.R
import javax.inject.Inject
import app.browser.linkifyUrls
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import ui.statusbar.applyStatusBarStyling
import navigation2.applyNavigationIcon

class BrivaTorAgreementsFragment :
    BaseFragment(R.layout.hvv_partnership_agreements_fragment) {
    @Inject
    lateinit var webNavigator: BrowserLauncher

    private val viewModel by viewModels<BrivaTorAgreementsViewModel>()
    private val binding by createViewBindingWithBinder(BrivaTorAgreementsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from the background or from another screen counts
        // again.
        viewModel.analyticsHelper.trackEvent(Action2.BrivaTorAgreements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Using the view lifecycle stops LiveData bindings when the view is destroyed, even if the
        // fragment instance is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it)
        }

        binding.includedToolbar.toolbar.applyNavigationIcon(NavigationButton.Close)
        binding.includedToolbar.toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        bindScrollView(binding.includedToolbar.toolbar, binding.contentScroll)

        binding.footerText.disableTextInteraction()
        // Both URLs are format arguments to the legal text, and the result is parsed as HTML.
        val termsAndConditionsUrl =
            getString(R.string.common_termsAndConditions_url_android)
        val privacyPolicyUrl = getString(R.string.common_privacyPolicy_url_android)

        val footerTextResString =
            getString(
                R.string.profileBrivaTorAgreements_legalText_android,
                termsAndConditionsUrl,
                privacyPolicyUrl
            ).fromHtml()

        // The link handling is routed through the injected launcher, so it must be injected before
        // the view is created.
        binding.footerText.text = footerTextResString.linkifyUrls(
            webNavigator,
            null
        )

        // Each event is consumed once, so a LiveData redelivery after view recreation does not
        // navigate or show the popup twice.
        viewModel.events.observe(viewLifecycleOwner) {
            it.consume { event ->
                when (event) {
                    is BrivaTorAgreementsViewModel.Event.NavigateBack -> {
                        NavHostFragment.findNavController(this).navigateUp()
                    }

                    is BrivaTorAgreementsViewModel.Event.ShowError -> {
                        with(PopupHelper) {
                            // The popup is shown on the hosting activity using the fixed string
                            // resources carried by the event.
                            requireActivity().showErrorPopup(
                                event.errorTitleRes,
                                event.errorDescriptionRes
                            )
                        }
                    }
                }
            }
        }
    }
}
