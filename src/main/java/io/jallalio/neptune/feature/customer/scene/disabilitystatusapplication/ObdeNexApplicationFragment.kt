/*
 * Shows the disability status application screen, binds it to its view model, and sends view-model
 * events to ActionHandler. In onViewCreated, the layout binding gets the view lifecycle and the
 * view model. Then come insets padding, toolbar scroll binding, the back navigation, and the legal
 * intro text. Last, the fragment observes events. Any link tapped in the intro text also opens
 * through webNavigator.
 */
package io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.obdenex.HiltObdeNexFragment
import browser.BrowserLauncher
import io.jallalio.neptune.R
import accountprivacy.binding.ObdeNexApplicationBinding
import app.syreno.DisabilityDialogClickListener
import javax.inject.Inject
import app.browser.linkifyUrls
import app.navigation.NavigationButton
import navigation2.applyNavigationIcon
import app.ui.scroll.bindScrollView
import ui.statusbar.applyStatusBarStyling
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.disableTextInteraction
import extension.doOnApplyWindowInsets
import app.animation.fromHtml

/**
 * Shows the disability status application screen with its legal text and links.
 */
class ObdeNexApplicationFragment : HiltObdeNexFragment(R.layout.disability_status_application_fragment) {

    /**
     * Injected before use; ActionHandler reads it too, so touching it before injection throws.
     */
    @Inject
    lateinit var webNavigator: BrowserLauncher

    private val viewModel: ObdeNexApplicationViewModel by viewModels()
    private val binding by createViewBindingWithBinder(ObdeNexApplicationBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the view lifecycle owner lets LiveData used in layout expressions update, and
        // stop, with the view rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.root.doOnApplyWindowInsets { applyPaddingInsets(it) }

        bindScrollView(binding.includedToolbar.toolbar, binding.contentScroll)
        binding.includedToolbar.toolbar.apply {
            applyNavigationIcon(NavigationButton.Back)
            setNavigationOnClickListener(DisabilityDialogClickListener(this@ObdeNexApplicationFragment, 1))
        }

        // The terms and privacy URLs are filled into the legal text's format arguments before the
        // result is parsed as HTML.
        val introText =
            getString(
                R.string.profileAccessibilitySettings_obdeNexApplication_legalText_android,
                getString(R.string.common_termsAndConditions_url_android),
                getString(R.string.common_privacyPolicy_url_android),
            ).fromHtml()
        binding.introText.apply {
            // URLs in the parsed text are turned into links that open through webNavigator.
            text = introText.linkifyUrls(webNavigator, null)
            disableTextInteraction()
        }

        // A new ActionHandler bound to this fragment is created for each emitted event and handed
        // to the event's consume call.
        viewModel.events.observe(viewLifecycleOwner) { it.consume(ActionHandler(this)) }
    }
}
