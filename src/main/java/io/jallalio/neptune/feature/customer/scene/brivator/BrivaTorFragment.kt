/*
 * Shows the BrivaTor profile screen. It binds the layout to BrivaTorViewModel, pads the root and
 * scroll content for window insets, and sets up a back toolbar. State reaches the layout through
 * data binding. viewActions are observed on the view lifecycle and become navigation to the
 * agreements screen, a help-center web page or an error popup. Each resume reports an analytics
 * event saying whether the current state is Active.
 */
package io.jallalio.neptune.feature.customer.scene.brivator

import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import extension.applyPaddingInsets
import extension.doOnApplyWindowInsets
import androidx.navigation.ActionOnlyNavDirections
import accountprivacy.binding.BrivaTorBinding
import app.action2.Action2
import app.animation.getColorOrFallback
import app.brivator.di.HiltBrivaTorFragment
import app.navigation.NavigationButton
import app.ui.scroll.bindScrollView
import app.util.android.PopupHelper
import browser.BrowserLauncher
import externalapps.WebOptions
import io.jallalio.neptune.R
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel.ViewAction
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel.ViewState
import javax.inject.Inject
import navigation2.applyNavigationIcon
import navigation2.navigateIfCurrentDestination
import ui.statusbar.applyStatusBarStyling

/**
 * The layout id passed to the superclass is the view that the binding property attaches to through
 * BrivaTorFragmentBinding::bind.
 */
class BrivaTorFragment :
    HiltBrivaTorFragment(R.layout.hvv_partnership_fragment) {
    /**
     * Field-injected before use; opens the help-center page from a string resource with the
     * WebOptions built below.
     */
    @Inject
    lateinit var webNavigator: BrowserLauncher

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes; the same
     * instance is handed to the binding and observed below.
     */
    private val viewModel: BrivaTorViewModel by viewModels()
    private val binding: BrivaTorBinding by createViewBindingWithBinder(BrivaTorBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onResume() {
        super.onResume()

        // viewState starts as Loading, so the value is non-null unless it is set to null. The flag
        // is true only for Active, so Loading and InActive both report false. This runs on every
        // resume, including returns from the agreements screen or the browser.
        viewModel.viewState.value?.let {
            viewModel.analyticsHelper.trackEvent(
                Action2.BrivaTor(it is ViewState.Active),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both assignments are needed for the layout's LiveData expressions to refresh; using the
        // view's lifecycle stops updates once the view is destroyed.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The root takes the bottom inset and the scroll view the horizontal ones, so content
        // clears the system bars on both axes.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, bottom = true)
        }

        with(binding.contentScroll) {
            doOnApplyWindowInsets {
                applyPaddingInsets(it, horizontal = true)
            }
        }

        with(binding.includedToolbar) {
            title.setText(R.string.profileBrivaTor_title)

            val toolbar = toolbar
            toolbar.applyNavigationIcon(NavigationButton.Back)
            toolbar.setNavigationOnClickListener {
                NavHostFragment.findNavController(this@BrivaTorFragment).navigateUp()
            }

            bindScrollView(toolbar, binding.contentScroll)
        }

        // Observed with viewLifecycleOwner, so the observer is removed with the view and added
        // again when the view is recreated; each Event is handled through consume.
        viewModel.viewActions.observe(viewLifecycleOwner) { event ->
            event.consume {
                Timber.i("viewAction: $it")
                when (it) {
                    is ViewAction.NavigateToAgreements -> {
                        navigateIfCurrentDestination(
                            ActionOnlyNavDirections(
                                R.id.action_brivaTorFragment_to_brivaTorAgreementsFragment,
                            ),
                        )
                    }

                    is ViewAction.OpenHelpCenter -> {
                        // The browser page gets a search button that opens the help-center search
                        // URL, tinted with colorActionSecondaryDefault or a fallback color.
                        val actionButton = WebOptions.ActionButton(
                            R.string.helpCenter_search_description,
                            R.drawable.ic_search,
                            requireContext().getColorOrFallback(
                                R.attr.colorActionSecondaryDefault,
                            ),
                            Uri.parse(requireContext().getString(R.string.helpCenter_search_url)),
                        )
                        webNavigator.launchFromResource(
                            R.string.profileBrivaTor_moreInformation_linkUrl_android,
                            WebOptions(
                                showTitle = false,
                                actionButton = actionButton,
                            ),
                        )
                    }

                    is ViewAction.ShowError -> {
                        with(PopupHelper) {
                            requireActivity().showErrorPopup(
                                R.string.profileBrivaTor_error_generic_title,
                                R.string.profileBrivaTor_error_generic_description,
                            )
                        }

                        // reportError sends navigateBack = true, so the popup is followed by
                        // leaving the screen; reportInactiveError sends false, so the user stays
                        // here.
                        if (it.navigateBack) {
                            NavHostFragment.findNavController(this).navigateUp()
                        }
                    }
                }
            }
        }
    }
}
