/*
 * Shows the loyalty registration screen and wires its layout to LoyaltyRegistrationViewModel
 * through data binding, so the layout reads state straight from the view model. The toolbar, the
 * legal text with its privacy policy link and the back handling are set up here. One-shot events
 * from the view model's events stream go to a LegacyRegistrationStateHandler bound to this
 * fragment.
 */
package io.jallalio.neptune.feature.loyalty.scene.registration

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.fromHtml
import app.browser.linkifyUrls
import app.loyalty6.BackClickListener
import app.loyalty6.HiltLoyaltyRegistrationLegacyFragment
import app.navigation.NavigationButton
import app.text.links.ClickableLinkMovementMethod
import app.ui.scroll.bindScrollView
import browser.BrowserLauncher
import dagger.hilt.android.AndroidEntryPoint
import extension.doOnApplyWindowInsets
import io.jallalio.neptune.R
import loyalty.binding.LoyaltyRegistrationBaseBinding as LoyaltyRegistrationLegacyFragmentBinding
import javax.inject.Inject
import navigation2.applyNavigationIcon
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class LoyaltyRegistrationLegacyFragment : HiltLoyaltyRegistrationLegacyFragment(R.layout.loyalty_registration_legacy_fragment) {

    @Inject
    lateinit var webNavigator: BrowserLauncher

    private val binding by createViewBindingWithBinder(LoyaltyRegistrationLegacyFragmentBinding::bind)
    private val viewModel: LoyaltyRegistrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        // The callback is tied to this fragment's lifecycle, so it only intercepts back while the
        // fragment is active, and it closes the whole host activity instead of popping the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Using the view lifecycle rather than the fragment's keeps LiveData-driven bindings from
        // updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(
                it,
            )
        }

        binding.toolbar.apply {
            // Inside this apply block, title and toolbar resolve to members of the included
            // toolbar binding, not the fragment.
            title.setText(R.string.loyalty_common_title)

            with(binding.loaded) {
                bindScrollView(toolbar, this)
            }

            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener(BackClickListener(this@LoyaltyRegistrationLegacyFragment))
        }

        binding.legalText.apply {
            // The privacy URL is formatted into the description, the HTML is parsed, and URLs
            // become spans that open through webNavigator.
            text = getString(R.string.common_marketingPermission_description_android, getString(R.string.common_privacyPolicy_url_android)).fromHtml().linkifyUrls(webNavigator, null)
            // Without this movement method, taps on the link spans would not be dispatched.
            movementMethod = ClickableLinkMovementMethod.getInstance()
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each event
        // builds a fresh handler bound to this fragment.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(LegacyRegistrationStateHandler(this@LoyaltyRegistrationLegacyFragment))
        }
    }
}
