/*
 * Runs an onboarding pager whose pages, current page and button states come from
 * OnboardingViewModel. Back-press handling and two pager callbacks are created once in onCreate
 * and outlive the view. Each onViewCreated attaches them, and the page indicator, to the new
 * pager, and onDestroyView detaches them in the same way. State changes flow into onViewState,
 * which syncs the adapter, moves the pager, fades the skip button and indicator, and sets the
 * primary button's transition mode. Swipes flow back to the view model through showPage.
 */
package io.jallalio.neptune.feature.onboarding.scene.onboarding

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import io.jallalio.neptune.R
import app.ui.binding.OnboardingBinding
import app.animation.animateFade
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.observeWithLifecycle
import app.animation.toAnimatorSet
import app.onboarding.InjectableFragment
import app.onboarding.OnboardingNavigateUpListener
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OnboardingPagerLayoutListener
import app.onboarding.listeners.ExpandableButtonTransition
import analytics.Analytics
import app.action2.Action2
import paging.PageChangedByScrollCallback
import ui.statusbar.applyStatusBarStyling
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

class OnboardingFragment : InjectableFragment(R.layout.onboarding_fragment) {
    private val viewModel: OnboardingViewModel by viewModels()
    internal val binding: OnboardingBinding by createViewBindingWithBinder(OnboardingBinding::bind)
    /**
     * Holds the running fade set so the next state, or the view's destruction, can cancel it
     * before another one starts.
     */
    private var pageAnimator: AnimatorSet? = null

    @Inject
    lateinit var analyticsHelper: Analytics

    internal lateinit var pageAdapter: OnboardingPagerAdapter

    private lateinit var viewPagerListener: PageChangedByScrollCallback
    private lateinit var primaryButtonPagerConnector: ExpandableButtonTransition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // The callback is bound to the fragment's lifecycle, not the view's. For example, on page
        // 3 with returnPageIndex 1 it shows page 1. With no remembered page it shows page 2. On
        // page 0 it leaves the pager and navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Go back to the remembered page if there is one, otherwise to the previous page
            val returnPage = viewModel.returnPageIndex
            // Cleared before the check, so a remembered page serves only one back press.
            viewModel.returnPageIndex = null
            val handled = if (viewModel.currentPageIndex() == 0) {
                false
            } else {
                viewModel.showPage(returnPage ?: (viewModel.currentPageIndex() - 1))
                true
            }
            if (!handled) {
                findNavController().navigateUp()
            }
        }

        // Only a swipe backwards drops the remembered page. Going from page 2 to 1 clears it,
        // while going forward keeps it for a later back press.
        viewPagerListener = PageChangedByScrollCallback { page ->
            if (page < viewModel.currentPageIndex()) {
                viewModel.returnPageIndex = null
            }
            viewModel.showPage(page)
        }
        primaryButtonPagerConnector = ExpandableButtonTransition()
    }

    override fun onDestroyView() {
        // The animation is cancelled first so it does not keep running on views that are being
        // torn down.
        pageAnimator?.cancel()
        pageAnimator = null

        // Detach the button connector from the pager
        primaryButtonPagerConnector.viewPager?.unregisterOnPageChangeCallback(primaryButtonPagerConnector)
        primaryButtonPagerConnector.viewPager = null
        primaryButtonPagerConnector.button = null

        // Detach the page indicator from the pager and its adapter
        val pageIndicator = binding.pageIndicator
        pageIndicator.viewPager?.adapter?.unregisterAdapterDataObserver(pageIndicator.adapterDataObserver)
        pageIndicator.viewPager?.unregisterOnPageChangeCallback(pageIndicator.pageChangeCallback)
        pageIndicator.viewPager = null

        // Detach the scroll listener from the pager
        viewPagerListener.viewPager?.unregisterOnPageChangeCallback(viewPagerListener)
        viewPagerListener.viewPager = null
        // Reset to the same -1 that onViewCreated sets before attaching to the next pager.
        viewPagerListener.currentPage = -1

        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this screen is tracked again.
        analyticsHelper.trackEvent(Action2.ViewOnboarding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.root.doOnApplyWindowInsets { applyPaddingInsets(it) }

        binding.backButton.setOnClickListener(OnboardingNavigateUpListener(this))
        pageAdapter = OnboardingPagerAdapter(this)
        binding.pager.adapter = pageAdapter

        // Attach the scroll listener to the pager
        viewPagerListener.viewPager?.unregisterOnPageChangeCallback(viewPagerListener)
        viewPagerListener.currentPage = -1
        viewPagerListener.viewPager = binding.pager
        binding.pager.registerOnPageChangeCallback(viewPagerListener)

        binding.pageIndicator.attachViewPager(binding.pager)

        // Connect the next page button to the pager
        primaryButtonPagerConnector.viewPager?.unregisterOnPageChangeCallback(primaryButtonPagerConnector)
        primaryButtonPagerConnector.viewPager = binding.pager
        primaryButtonPagerConnector.button = binding.primaryButton
        binding.pager.registerOnPageChangeCallback(primaryButtonPagerConnector)

        // State and events are observed with the view's lifecycle, so observation stops when the
        // view is destroyed even though the fragment lives on.
        viewModel.state.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(OnboardingEventHandler(this))
        }
    }

    private fun onViewState(viewState: OnboardingViewModel.ViewState) {
        // Lists are compared by equality, so the adapter is only fully refreshed when the page
        // list really changes.
        if (pageAdapter.pages != viewState.pages) {
            pageAdapter.pages = viewState.pages
            pageAdapter.notifyDataSetChanged()
        }

        // While the user is dragging, the state's page index is not pushed to the pager, so it
        // does not fight the gesture.
        if (!viewPagerListener.isDragging) {
            if (binding.pager.isLaidOut) {
                binding.pager.setCurrentItem(viewState.pageIndex, true)
            } else {
                // Before the first layout, the move is handed to a layout listener with the target
                // index.
                binding.pager.addOnLayoutChangeListener(OnboardingPagerLayoutListener(this, viewState.pageIndex))
            }
        }

        pageAnimator?.cancel()
        // The skip button fades out when skipping is disabled, and the indicator fades out when
        // the next-page button is expanded. listOfNotNull drops any fade that animateFade returns
        // as null.
        pageAnimator = listOfNotNull(
            binding.secondaryButton.animateFade(View.INVISIBLE, !viewState.skipButtonEnabled),
            binding.pageIndicator.animateFade(View.INVISIBLE, viewState.nextPageButtonExpanded)
        ).toAnimatorSet()
            .apply { start() }

        val transitionMode = if (viewState.nextPageButtonExpanded) {
            ExpandableButtonTransition.TransitionMode.GrowUntilExpanded
        } else {
            ExpandableButtonTransition.TransitionMode.ShrinkUntilCollapsed
        }
        // A locked collapsed button only gives way to growing
        if (primaryButtonPagerConnector.transitionMode != ExpandableButtonTransition.TransitionMode.LockCollapsed ||
            transitionMode == ExpandableButtonTransition.TransitionMode.GrowUntilExpanded
        ) {
            primaryButtonPagerConnector.transitionMode = transitionMode
        }
    }
}
