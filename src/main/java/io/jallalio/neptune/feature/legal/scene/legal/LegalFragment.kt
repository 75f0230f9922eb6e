/*
 * Shows the legal menu screen. On creation it styles the status bar, and on every resume it logs
 * the Legal analytics event. Once the view exists, it passes window insets to the root view, sets
 * the toolbar title and back icon, and ties the toolbar to the scrolling content. It then gives
 * each of the four legal rows its own click listener, each built with this fragment.
 */
package io.jallalio.neptune.feature.legal.scene.legal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import analytics.Analytics
import app.action2.Action2
import browser.BrowserLauncher
import app.animation.applyInsets
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.R
import databinding2.ScrollContentBinding
import javax.inject.Inject
import app.legal.listeners.BackClickListener
import app.legal.listeners.ImprintClickListener
import app.legal.listeners.LegalBaseFragment
import app.legal.listeners.PrivacyClickListener
import app.legal.listeners.SoftwareLicensesClickListener
import app.legal.listeners.TermsClickListener
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import ui.statusbar.applyStatusBarStyling
import navigation2.applyNavigationIcon

class LegalFragment : LegalBaseFragment(R.layout.legal_fragment) {

  @Inject
  lateinit var webNavigator: BrowserLauncher

  @Inject
  lateinit var analyticsHelper: Analytics

  internal val viewModel: LegalViewModel by viewModels()
  private val binding by createViewBindingWithBinder(ScrollContentBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarStyling()
  }

  override fun onResume() {
    super.onResume()
    // This runs on every resume, not only the first, so coming back from a legal sub-screen or
    // from the background logs the Legal event again.
    analyticsHelper.trackEvent(event = Action2.Legal)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val container = binding.root
    // Each time insets are dispatched, this lambda hands them to applyPaddingInsets on the root
    // view.
    container.applyInsets { view, insets ->
      view.applyPaddingInsets(insets)
    }

    val toolbarViewBinding = binding.toolbar
    toolbarViewBinding.title.setText(R.string.legalMenu_title)
    val contentScrollView = binding.contentScroll
    // This is the inner toolbar view of the included toolbar binding, and both bindScrollView and
    // the navigation icon calls need that view.
    val toolbar = toolbarViewBinding.toolbar
    bindScrollView(toolbar, contentScrollView)
    toolbar.applyNavigationIcon(NavigationButton.Back)
    toolbar.setNavigationOnClickListener(BackClickListener(this))

    // Each row gets a different listener class, but all are built with this fragment as their only
    // argument.
    binding.termsAndConditions.setOnClickListener(TermsClickListener(this))
    binding.privacyPolicy.setOnClickListener(PrivacyClickListener(this))
    binding.imprint.setOnClickListener(ImprintClickListener(this))
    binding.softwareLicenses
        .setOnClickListener(SoftwareLicensesClickListener(this))
  }
}
