/*
 * Drives the app's side-menu drawer. It wires each menu entry to a click listener, renders the
 * profile header, indicator dots and drawer availability from the view model's state streams, and
 * turns the view model's navigation events into nav-graph actions, deep links, scene-navigator
 * calls or browser launches. While resumed it collects forward-navigation requests into the view
 * model's navigateForwardJob, and cancels that job on pause. A back-press callback is registered
 * only while the drawer is open, so back closes the drawer first.
 */
package io.jallalio.neptune.scene.navigation

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.action2.Action2
import app.syreno.DisabilityDialogClickListener
import app.syreno.DrawerActionClickListener
import app.syreno.MultiActionClickListener
import app.fragment3.FragmentClickListener
import app.fragment3.FragmentConfirmClickListener
import app.fragment3.FragmentTrackingClickListener
import browser.BrowserLauncher
import app.config.SettingsReader
import app.config.flags.DesignFlags
import app.deeplink.buildInternalDeepLinkUrl
import externalapps.WebOptions
import app.loyalty.ChallengeState
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.navigation.TransitionAnimations
import app.navigation.drawer.BaseDrawerFragment
import app.navigation.drawer.DrawerClickListener
import app.navigation.drawer.DrawerFragmentClickListener
import app.navigation.drawer.NavigateForwardRequestHandler
import app.navigation.drawer.NavigateToPaymentData
import app.navigation.drawer.NavigateToZenvoMex
import app.navigation.scene.SceneNavigator
import app.ui4.SdkVersion
import app.referral.NavigationEntryFlag
import ui.statusbar.applyStatusBarStyling
import app.ui.reveal.HelpCenterSearchItemFactory
import io.jallalio.neptune.R
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import io.jallalio.neptune.core.android.utils.extension.doOnApplyWindowInsets
import app.animation.observeWithLifecycle
import io.jallalio.neptune.databinding.DrawerFragmentBinding
import app.ui.binding2.DrawerPrimaryItemBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation2.navigateIfCurrentDestination

/** A [DrawerFragment] hosting the main navigation of the application. */
class DrawerFragment : BaseDrawerFragment(R.layout.drawer_fragment) {
    /**
     * Delegate that binds the drawer layout from the fragment's view, so it is usable only between
     * onViewCreated and view destruction.
     */
    val binding by createViewBindingWithBinder(DrawerFragmentBinding::bind)

    /**
     * Opens help-center URLs from string resources, with custom web options.
     */
    @Inject
    lateinit var webNavigator: BrowserLauncher

    /**
     * Source of the feature and design flags that choose the background, greetings and which
     * entries are shown.
     */
    @Inject
    lateinit var configProvider: SettingsReader

    /**
     * Handles destinations that this fragment's nav graph has no action for.
     */
    @Inject
    lateinit var obveTecNavigator: SceneNavigator

    /**
     * Scoped to this fragment, so its jobs and state outlive view recreation.
     */
    val viewModel: DrawerViewModel by viewModels()

    /**
     * Assigned in onViewCreated and added to the dispatcher only while the drawer is open, so it
     * must be set before any drawer listener fires.
     */
    lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling is applied once per fragment creation, before any view exists.
        applyStatusBarStyling()
    }

    override fun onPause() {
        // The job runs in viewModelScope, which outlives the pause, so it is cancelled here.
        // Otherwise every resume would add another collector of the same flow.
        viewModel.navigateForwardJob?.cancel()
        // Cleared so a later onPause after a failed or skipped resume does not cancel a stale
        // reference.
        viewModel.navigateForwardJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Null values in the repository's state flow are dropped; each non-null request goes to
        // NavigateForwardRequestHandler. The job is kept on the view model so onPause can stop it.
        viewModel.navigateForwardJob = viewModel.navigateForwardRepository.getStateFlow()
            .filterNotNull()
            .onEach(NavigateForwardRequestHandler(viewModel))
            .launchIn(viewModel.viewModelScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Window insets become padding on the button container, so the drawer button clears
            // the system bars.
            drawerButtonContainer.doOnApplyWindowInsets {
                applyPaddingInsets(it)
            }
            // Inside with(binding), `this` is the binding rather than the fragment, so the
            // listener gets the binding.
            drawerButton.setOnClickListener(DrawerClickListener(this))
            // The root's insets are applied to the scroll container rather than the root, so only
            // the menu content is padded.
            root.doOnApplyWindowInsets {
                navigationScrollContainer.applyPaddingInsets(it)
            }

            // The holiday flag swaps in the winter pattern; otherwise the default pattern is
            // shown.
            @DrawableRes val patternBackgroundRes =
                if (configProvider.readValue(DesignFlags.holidayThemeFlag)) {
                    R.drawable.navigation_pattern_winter_background
                } else {
                    R.drawable.navigation_pattern_background
                }
            navigationBackgroundPattern.setImageResource(patternBackgroundRes)

            // A profile tap both navigates to the customer profile step and records the side-menu
            // profile event.
            profileContainer.setOnClickListener {
                viewModel.navigateToObveTec(Destination.Customer(Destination.Customer.CustomerStep.Profile))
                viewModel.analyticsHelper.trackEvent(Action2.ActionSideMenuProfile)
            }

            // The settingsItem binding serves as the referral program entry: its title and
            // destination are both the referral program.
            settingsItem.navigationEntryRoot.setOnClickListener { viewModel.navigateToObveTec(Destination.ReferralProgram) }
            settingsItem.title.setText(R.string.sideMenu_items_referralProgram)

            loyalty.navigationEntryRoot.setOnClickListener(FragmentClickListener(this@DrawerFragment, 2))
            loyalty.title.setText(R.string.sideMenu_items_loyalty)

            // Unlike the other entries, this one records no analytics event.
            zenvoMex.navigationEntryRoot.setOnClickListener(FragmentTrackingClickListener(this@DrawerFragment, 2))
            zenvoMex.title.setText(R.string.sideMenu_items_zenvoMex)

            // VallaVan with a null argument is one of the destinations handleNavigationEvent
            // resolves inside this graph.
            coupons.navigationEntryRoot.setOnClickListener { viewModel.navigateToObveTec(Destination.VallaVan(null)) }
            coupons.title.setText(R.string.sideMenu_items_coupons)

            paymentData.navigationEntryRoot.setOnClickListener(FragmentConfirmClickListener(this@DrawerFragment, 2))
            paymentData.title.setText(R.string.sideMenu_items_payment)

            tripHistory.navigationEntryRoot.setOnClickListener(MultiActionClickListener(this@DrawerFragment, 2))
            tripHistory.title.setText(R.string.sideMenu_items_tripHistory)

            help.navigationEntryRoot.setOnClickListener(DisabilityDialogClickListener(this@DrawerFragment, 2))
            help.title.setText(R.string.sideMenu_items_help)

            // The legal text uses the same listener pattern as the entries above, with a different
            // number.
            legalText.setOnClickListener(DrawerActionClickListener(this@DrawerFragment, 1))
            debug.setOnClickListener(DrawerFragmentClickListener(this@DrawerFragment))
        }

        // Created enabled, but it takes effect only while added to the dispatcher. Its only job is
        // to close the drawer.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeDrawer()
        }

        // The scrim colour dims the content behind the open drawer.
        val dimmedColor = ContextCompat.getColor(requireContext(), R.color.colorBackgroundDimmedReduced)
        binding.drawerLayout.apply {
            setScrimColor(dimmedColor)
            addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    viewModel.analyticsHelper.trackEvent(
                        Action2.ViewMenu,
                    )
                    // Added on every open and tied to viewLifecycleOwner, so the dispatcher also
                    // drops it when the view is destroyed. Each open also records a menu-view
                    // event.
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
                }

                override fun onDrawerClosed(drawerView: View) {
                    // Removing it on close gives back-presses to the next handler again.
                    onBackPressedCallback.remove()
                }
            })
        }

        with(binding.loyalty.navigationEntryRoot) {
            // The loyalty entry is visible only when the ChallengeState config reads true.
            visibility = if (configProvider.readValue(ChallengeState)) View.VISIBLE else View.GONE
        }

        with(binding.settingsItem.navigationEntryRoot) {
            // Any value other than true hides the referral entry.
            when (configProvider.readValue(NavigationEntryFlag)) {
                true -> {
                    visibility = View.VISIBLE
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }

        // Equal consecutive profile states are skipped, so the header is not redrawn for repeats.
        viewModel.profileState.distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner, ::onCustomerProfileState)

        viewModel.indicatorState.distinctUntilChanged()
            .observeWithLifecycle(viewLifecycleOwner, ::onIndicatorState)

        // View state is not deduplicated, so every emission re-runs onViewState.
        viewModel.viewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        // Each event reaches handleNavigationEvent through the event's own consume call.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event.consume(::handleNavigationEvent)
        }
    }

    /**
     * The greeting resolves in a fixed order: the Christmas flag wins over the New Year flag, and
     * with neither set, the state's greeting resource is formatted with the customer name. With
     * both flags true, the Christmas greeting shows.
     */
    private fun onCustomerProfileState(state: DrawerViewModel.CustomerProfileState) {
        with(binding) {
            val greeting = when {
                configProvider.readValue(DesignFlags.christmasGreetingFlag) ->
                    getString(R.string.sideMenu_header_christmasGreeting)
                configProvider.readValue(DesignFlags.newYearGreetingFlag) ->
                    getString(R.string.sideMenu_header_newYearGreeting)
                else -> requireContext().getString(state.greetingResourceId, state.customerName)
            }
            userGreeting.text = greeting
            // The debug entry's visibility follows the profile state.
            debug.setVisibility(if (state.isDebugVisible) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The profile content description reads the text currently in userGreeting, so it reflects the
     * greeting from the last profile state rendered before this call.
     */
    private fun onIndicatorState(state: DrawerViewModel.IndicatorState) {
        with(binding) {
            with(state) {
                profileIndicator.setVisibility(if (isVisibleProfileIndicator) View.VISIBLE else View.GONE)
                // With the indicator shown, the description is "<greeting> <view profile>.
                // <indicator text>"; without it, "<greeting> <view profile>".
                profileContainer.setContentDescription(
                    when {
                        isVisibleProfileIndicator -> buildString {
                            append(userGreeting.text)
                            append(" ")
                            append(viewProfileText.text)
                            append(". ")
                            append(getString(R.string.sideMenu_indicator_contentDescription))
                        }
                        else -> buildString {
                            append(userGreeting.text)
                            append(" ")
                            append(viewProfileText.text)
                        }
                    },
                )

                // Six entries get indicators from the state. The referral entry has none and keeps
                // the content description set elsewhere.
                setItemIndicator(loyalty, isVisibleLoyaltyIndicator)
                setItemIndicator(paymentData, isVisiblePaymentDataIndicator)
                setItemIndicator(tripHistory, isVisibleTripHistoryIndicator)
                setItemIndicator(coupons, isVisibleCouponsIndicator)
                setItemIndicator(zenvoMex, isVisibleZenvoMexIndicator)
                setItemIndicator(help, isVisibleHelpIndicator)
            }
        }
    }

    /**
     * Available unlocks the drawer and shows the button. Hidden hides the button and locks the
     * drawer closed, so it cannot be swiped open either.
     */
    private fun onViewState(state: DrawerViewModel.ViewState) {
        when (val drawerState = state.drawerState) {
            is DrawerViewModel.DrawerState.Available -> {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
                binding.drawerButton.show()
                binding.drawerButton.setContentDescription(
                    when {
                        // With the indicator visible, the button reads as "<open menu>. <indicator
                        // text>".
                        drawerState.isIndicatorVisible -> "${getString(R.string.sideMenu_open_contentDescription)}. " +
                            getString(R.string.sideMenu_open_indicator_contentDescription)
                        else -> getString(R.string.sideMenu_open_contentDescription)
                    },
                )
                binding.drawerButtonIndicator.setVisibility(
                    if (drawerState.isIndicatorVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    },
                )
            }
            is DrawerViewModel.DrawerState.Hidden -> {
                binding.drawerButton.hide()
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    /**
     * Routes one navigation event: to a nav-graph action, a deep link, the scene navigator, or the
     * browser. Every branch except the deep-link actions then closes the drawer.
     */
    fun handleNavigationEvent(event: DrawerViewModel.NavigationEvent) {
        when (event) {
            is DrawerViewModel.NavigationEvent.NavigateToObveTec -> {
                // Destinations listed here map to actions of this nav graph. Anything else goes to
                // the scene navigator with a slide-in-right, slide-out-left transition.
                when (val obveTec = event.obveTec) {
                    is Destination.VallaVan -> {
                        navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_vallaVan))
                    }
                    is Destination.PaymentData -> {
                        navigateIfCurrentDestination(NavigateToPaymentData(obveTec.mode))
                    }
                    is Destination.ZenvoMex -> {
                        navigateIfCurrentDestination(NavigateToZenvoMex(false))
                    }
                    is Destination.ReferralProgram -> {
                        navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_referral_program))
                    }
                    is Destination.TripHistory -> {
                        navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_tripHistory))
                    }
                    // The side menu's legal entry asks for LegalTerms, which no scene of the tree handles:
                    // the legal menu of this graph shows it.
                    is Destination.Legal, is Destination.LegalTerms -> {
                        navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_legal))
                    }
                    is Destination.DebugMenu -> navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_debugMenu))
                    else -> obveTecNavigator.navigateWithOptions(
                        requireActivity(),
                        obveTec,
                        FlowNavigationOptions(
                            transitionAnimations = TransitionAnimations.SlideInRightSlideOutLeft,
                        ),
                    )
                }
                // Closed after either routing path, so the drawer is not left open behind the new
                // screen.
                closeDrawer()
            }
            is DrawerViewModel.NavigationEvent.NavigationAction -> {
                // Looked up once and shared by all three deep-link cases below.
                val navController = findNavController()

                when (event) {
                    is DrawerViewModel.NavigationEvent.NavigationAction.AddPaymentMethod -> {
                        // The add-payment path becomes an internal deep link. A
                        // PaymentDataLauncher for this fragment is the check, so navigation needs
                        // both a matching graph deep link and a true result from it.
                        navigateToDeepLink(
                            navController,
                            Uri.parse(
                                requireContext().buildInternalDeepLinkUrl(
                                    requireContext().getString(R.string.deepLink_web_path_addPaymentMethod),
                                ),
                            ),
                            PaymentDataLauncher(fragment = this),
                        )
                    }
                    is DrawerViewModel.NavigationEvent.NavigationAction.Coupon -> {
                        // The coupon code is added as a query parameter, which
                        // appendQueryParameter encodes, giving "<coupon link>?<code
                        // param>=<code>". With no check passed, the default allows navigation
                        // whenever the graph has the link.
                        navigateToDeepLink(
                            navController,
                            Uri.parse(
                                requireContext().buildInternalDeepLinkUrl(
                                    requireContext().getString(R.string.deepLink_web_path_coupon),
                                ),
                            )
                                .buildUpon()
                                .appendQueryParameter(
                                    requireContext().getString(R.string.deepLink_web_parameter_couponCode),
                                    event.code,
                                )
                                .build(),
                        )
                    }
                    is DrawerViewModel.NavigationEvent.NavigationAction.ZenvoMex -> {
                        // Built the same way as the coupon link, on the payment-packages path with
                        // the redeem code as the parameter.
                        navigateToDeepLink(
                            navController,
                            Uri.parse(
                                requireContext().buildInternalDeepLinkUrl(
                                    requireContext().getString(R.string.deepLink_web_path_payment_packages),
                                ),
                            )
                                .buildUpon()
                                .appendQueryParameter(
                                    requireContext().getString(R.string.deepLink_web_parameter_zenvoMexRedeemCode),
                                    event.redeemCode,
                                )
                                .build(),
                        )
                    }
                }
            }
            is DrawerViewModel.NavigationEvent.NavigateToHelpCenter -> {
                // The help URL comes from the event's string resource. Its options copy the
                // event's title and URL-hiding flags and add a help-center search action button.
                webNavigator.launchFromResource(
                    event.urlStringId,
                    WebOptions(
                        showTitle = event.showTitleWebOption,
                        hideUrlOnScroll = event.hideUrlOnScrollWebOption,
                        actionButton = HelpCenterSearchItemFactory(requireContext()).createSearchItem(),
                    ),
                )
                // From Android 14, overrideActivityTransition sets the opening animation;
                // overridePendingTransition is deprecated there and is used only on older
                // versions. Both slide in from the right.
                if (SdkVersion.isAndroid14OrLater) {
                    requireActivity()
                        .overrideActivityTransition(
                            Activity.OVERRIDE_TRANSITION_OPEN,
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                        )
                } else {
                    requireActivity()
                        .overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                        )
                }
                // The drawer is closed after the browser launch as well.
                closeDrawer()
            }
        }
    }

    /** Closes the navigation drawer. */
    fun closeDrawer() = with(binding.drawerLayout) {
        // Closes the drawer anchored at the start edge, with the standard animation.
        closeDrawer(GravityCompat.START)
    }

    /**
     * Shows or hides an entry's indicator dot and sets the matching description. For example, a
     * shown indicator on an entry titled "Coupons" reads "Coupons. <indicator text>"; a hidden one
     * reads just "Coupons".
     */
    fun setItemIndicator(item: DrawerPrimaryItemBinding, showsIndicator: Boolean) = with(item) {
        indicator.setVisibility(if (showsIndicator) View.VISIBLE else View.GONE)
        navigationEntryRoot.setContentDescription(
            if (showsIndicator) {
                item.title.text.toString() + ". " + getString(R.string.sideMenu_indicator_contentDescription)
            } else {
                item.title.text
            },
        )
    }

    /**
     * A companion function, so it can be called without a fragment instance, given any
     * NavController.
     */
    companion object {
        // Navigates only if the graph can handle the deep link and the given check passes.
        fun navigateToDeepLink(
            navController: NavController,
            deepLinkUri: Uri,
            onError: () -> Boolean = { true },
        ) {
            // The && short-circuits, so onError runs only when the graph has the deep link. The
            // default returns true, which makes the graph check the only condition.
            if (navController.graph.hasDeepLink(deepLinkUri) && onError.invoke()) {
                navController.navigate(deepLinkUri)
            }
        }
    }
}
