package io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import base.NavigationClickListener
import browser.BrowserLauncher
import dialogs.showErrorPopup
import app.animation.applyPaddingInsets
import app.animation.disableTextInteraction
import extensions.doOnApplyWindowInsets
import app.animation.fromHtml
import extensions.viewBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.databinding.BrivaTorAgreementsFragmentBinding
import javax.inject.Inject
import app.browser.linkifyUrls
import app.navigation.NavigationButton
import scroll.bindScrollView
import statusbar.applyStatusBarStyling
import toolbars.applyNavigationIcon
import tracking.TrackingEvent
import v4.FragmentNavigation

class BrivaTorAgreementsFragment :
    BaseFragment(R.layout.hvv_partnership_agreements_fragment) {
    @Inject
    lateinit var webNavigator: BrowserLauncher

    private val viewModel by viewModels<BrivaTorAgreementsViewModel>()
    private val binding by viewBinding(BrivaTorAgreementsFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the event is sent again each time the screen returns to the
        // foreground, not only on first open.
        viewModel.analyticsHelper.trackEvent(TrackingEvent.BrivaTorAgreements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The view's lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it)
        }

        binding.includedToolbar.toolbar.applyNavigationIcon(NavigationButton.Close)
        val navigationClickListener = NavigationClickListener(this)
        binding.includedToolbar.toolbar.setNavigationOnClickListener(navigationClickListener)

        binding.includedToolbar.toolbar.bindScrollView(binding.contentScroll)

        binding.termsAndConditionsConsent.disableTextInteraction()
        val termsAndConditionsUrl =
            getString(R.string.common_termsAndConditions_url_android)
        val privacyPolicyUrl = getString(R.string.common_privacyPolicy_url_android)

        // The two URLs fill the string's format arguments in this order (terms, then privacy).
        // HTML is parsed only after they are inserted, so the URLs can sit inside the markup.
        val footerTextResString =
            getString(
                R.string.profileBrivaTorAgreements_legalText_android,
                termsAndConditionsUrl,
                privacyPolicyUrl
            ).fromHtml()

        // Links found in the parsed text are opened through webNavigator.
        binding.termsAndConditionsConsent.text = linkifyUrls(
            footerTextResString,
            webNavigator,
            null
        )

        // LiveData hands its last value to each new observer, such as after the view is recreated.
        // Events therefore go through consume rather than being read directly.
        viewModel.events.observe(viewLifecycleOwner) {
            it.consume { event ->
                when (event) {
                    is BrivaTorAgreementsViewModel.Event.NavigateBack -> {
                        FragmentNavigation.from(this).navigateUp()
                    }

                    is BrivaTorAgreementsViewModel.Event.ShowError -> {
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
