/*
 * Shows the profile accessibility settings screen: a scrolling page under a toolbar, a legal
 * description with the privacy policy URL formatted into it, and a footer description. In
 * onViewCreated the binding is given the view model and the view lifecycle, window insets are
 * split between the root and the scroll content, and navigation events from the view model are
 * handed to ActionHandler. Status bar styling runs once at creation, while analytics runs on every
 * resume.
 */
package io.jallalio.neptune.feature.customer.scene.accessibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.animation.applyPaddingInsets
import app.animation.disableTextInteraction
import extension.doOnApplyWindowInsets
import app.animation.fromHtml
import app.animation.createViewBindingWithBinder
import app.browser.linkifyUrls
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import browser.BrowserLauncher
import io.jallalio.neptune.R
import accountprivacy.binding.ProfileAccessibilitySettingsBinding
import app.action2.Action2
import app.activity.BaseFragment
import javax.inject.Inject
import navigation2.applyNavigationIcon
import profile.NavigateUpClickListener
import ui.statusbar.applyStatusBarStyling

class ProfileAccessibilitySettingsFragment :
    BaseFragment(R.layout.profile_accessibility_settings_fragment) {

    private val viewModel by viewModels<ProfileAccessibilitySettingsViewModel>()

    private val binding: ProfileAccessibilitySettingsBinding by createViewBindingWithBinder(
        ProfileAccessibilitySettingsBinding::bind
    )

    /**
     * Filled by injection; being lateinit, reading it at the legal text before injection has run
     * would throw.
     */
    @Inject
    lateinit var webNavigator: BrowserLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so the view event is tracked again each time the screen returns to
        // the foreground.
        viewModel.analyticsHelper.trackEvent(Action2.ViewAccessibilitySettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            setViewModel(this@ProfileAccessibilitySettingsFragment.viewModel)
            // The view lifecycle, not the fragment's, drives data binding, so layout updates stop
            // when the view is destroyed.
            lifecycleOwner = this@ProfileAccessibilitySettingsFragment.viewLifecycleOwner

            // The root keeps its own bottom padding and the scroll keeps its own top padding, so
            // each applies insets on different terms.
            root.doOnApplyWindowInsets {
                applyPaddingInsets(it, keepBottomPadding = true)
            }

            contentScroll.doOnApplyWindowInsets {
                applyPaddingInsets(it, keepTopPadding = true)
            }

            includedToolbar.run {
                title.setText(R.string.profileAccessibilitySettings_title)
                bindScrollView(toolbar, contentScroll)
                toolbar.applyNavigationIcon(NavigationButton.Back)
                toolbar.setNavigationOnClickListener(NavigateUpClickListener(this@ProfileAccessibilitySettingsFragment))
            }

            titleText.disableTextInteraction()

            // The privacy policy URL fills the format argument; the result is parsed as HTML and
            // then passed to linkifyUrls with the injected launcher.
            titleText.text = this@ProfileAccessibilitySettingsFragment.getString(
                R.string.profileAccessibilitySettings_visualImpairment_legalDescription_android,
                this@ProfileAccessibilitySettingsFragment.getString(R.string.common_privacyPolicy_url_android)
            ).fromHtml().linkifyUrls(webNavigator, null)

            footerText.text =
                this@ProfileAccessibilitySettingsFragment.getString(R.string.profileAccessibilitySettings_wheelchairAccess_description_android).fromHtml()

            // Observing with viewLifecycleOwner removes the observer with the view; each event is
            // consumed through a new ActionHandler for this fragment.
            this@ProfileAccessibilitySettingsFragment.viewModel.navigationLiveData.observe(this@ProfileAccessibilitySettingsFragment.viewLifecycleOwner) { event ->
                event.consume(ActionHandler(this@ProfileAccessibilitySettingsFragment))
            }
        }
    }
}
