package io.jallalio.neptune.feature.loyalty.scene.overview

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import appbar.applyNavigationIcon
import browser.BrowserLauncher
import compose.createComposeView
import events.AnalyticsEvent
import extension.applyPaddingInsets
import extension.doOnApplyWindowInsets
import extension.doOnApplyWindowInsetsRespectPaddings
import extension.observeWithLifecycle
import extension.viewBinding
import app.analytics.events.ZenvotoDeepLinkHandler
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.loyalty.databinding.LoyaltyOverviewFragmentBinding
import javax.inject.Inject
import app.loyalty5.LoyaltyOverviewArgs
import app.loyalty5.LoyaltyOverviewBaseFragment
import app.loyalty5.MissionClickHandler
import loyalty.missions.MissionBadgeItem
import app.navigation.NavigationButton
import recycler.CouponSelectionListState
import recycler.RecyclerViewHolder
import scroll.bindScrollView
import statusbar.applyStatusBarStyling
import app.text.spans.ColoredCountFormatter

class LoyaltyOverviewFragment : LoyaltyOverviewBaseFragment(R.layout.loyalty_overview_fragment) {

  @Inject
  lateinit var viewModelFactory: BrowserLauncher

  @Inject
  lateinit var analyticsHelper: Analytics

  private val viewModel: LoyaltyOverviewViewModel by viewModels()

  private val binding by viewBinding(LoyaltyOverviewFragmentBinding::bind)

  private val args by navArgs<LoyaltyOverviewArgs>()

  private val adapter = CouponSelectionListState<RecyclerViewHolder<*>>().apply { setup() }

  @Suppress("MagicNumber")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    applyStatusBarStyling(lightStatusBarIcons = false)

    // Registered in onCreate with the fragment as owner, so the listener stays in place when the
    // view is recreated.
    childFragmentManager.setFragmentResultListener(
      "FIRST_MISSION_COMPLETION_DIALOG",
      this,
      ZenvotoDeepLinkHandler(this)
    )
  }

  override fun onDestroyView() {
    // The adapter is a fragment field that outlives the view, so detach it before the view is
    // destroyed so it does not keep the old RecyclerView reachable.
    binding.itemsRecyclerView.apply {
      adapter = null
      layoutManager = null
    }
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    analyticsHelper.trackEvent(AnalyticsEvent.LoyaltyOverview)
  }

  @Suppress("MagicNumber")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      viewModel = this@LoyaltyOverviewFragment.viewModel

      lifecycleOwner = viewLifecycleOwner

      root.doOnApplyWindowInsets { insets ->
        applyPaddingInsets(insets = insets, bottomPlusInsets = true)
      }

      loadedContentContainer.doOnApplyWindowInsetsRespectPaddings { insets, initialPaddings ->
        applyPaddingInsets(
          insets = insets,
          horizontalPlusInsets = true,
          initialPaddings = initialPaddings
        )
      }

      toolbarBinding.toolbarTitle.setText(R.string.loyalty_common_title)
      val scrollView = loaded
      val toolbar = toolbarBinding.toolbar
      toolbar.bindScrollView(scrollView)
      toolbar.applyNavigationIcon(
        if (args.isBackNavigationClosingLoyalty) NavigationButton.Close
        else NavigationButton.Back
      )
      // Both Close and Back just pop the back stack. The argument only chooses the icon.
      toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

      val displayWidth = requireContext().resources.displayMetrics.widthPixels
      val spacingHorizontalPx = resources
        .getDimensionPixelOffset(R.dimen.loyalty_overview_mission_badge_grid_spacingHorizontal)
      // The full display width is used, less the grid's horizontal spacing on both sides.
      val freeSpacePx = displayWidth - 2 * spacingHorizontalPx
      val minBadgeWidthPx = resources.getDimensionPixelSize(R.dimen.loyalty_overview_badge_minWidth)
      val minBadgeItemSpacingPx = resources.getDimensionPixelSize(R.dimen.loyalty_overview_mission_badge_item_spacingHorizontal)
      // Use three columns only if three minimum-width badges fit, each with item spacing on both
      // sides. E.g. width 1080, grid spacing 32 gives 1016 free; min badge 280 and item spacing 16
      // need 840 + 96 = 936, so 3 columns.
      val spanCount = if (
        freeSpacePx >= 3 * minBadgeWidthPx + 3 * 2 * minBadgeItemSpacingPx
      ) {
        3
      } else {
        2
      }
      // Set this before the layout manager is built so the span size lookup uses the same column
      // count.
      adapter.spanCount = spanCount

      itemsRecyclerView.apply {
        adapter = this@LoyaltyOverviewFragment.adapter
        layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
          spanSizeLookup = this@LoyaltyOverviewFragment.adapter.spanSizeLookup
        }
        // With no item animator, replacing the items does not animate.
        itemAnimator = null
      }

      // The flag is set before loadMissions is called. Without the argument, no load is started
      // here.
      if (args.loyaltyOverviewShowFirstMissionCompletion) {
        this@LoyaltyOverviewFragment.viewModel.showFirstMission = true
        this@LoyaltyOverviewFragment.viewModel.loadMissions()
      }

      this@LoyaltyOverviewFragment.viewModel.uiState.observeWithLifecycle(
        viewLifecycleOwner,
        this@LoyaltyOverviewFragment::onViewState
      )

      this@LoyaltyOverviewFragment.viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
        event.consume(OverviewEventHandler(this@LoyaltyOverviewFragment))
      }

      emptyContainer.addView(
        createComposeView {
          LoyaltyOverviewScreen(
            onUrlClick = UrlClickFunction(destination = this@LoyaltyOverviewFragment)
          )
        }
      )
    }
  }

  private fun onViewState(state: LoyaltyOverviewViewModel.ViewState) {
    (state as? LoyaltyOverviewViewModel.ViewState.Loaded)?.apply {
      adapter.setItems(
        elements = missions.map { model ->
          MissionBadgeItem(
            model,
            MissionClickHandler(viewModel)
          )
        }
      )
      binding.titleText.apply {
        val completedMissionCount = completedMissionCount
        val availableMissionCount = availableMissionCount
        text = ColoredCountFormatter.buildCountWithMax(
          requireContext(),
          completedMissionCount,
          availableMissionCount
        )
        contentDescription = requireContext().getString(
          R.string.loyalty_missionsOverview_missionCount_contentDescription,
          completedMissionCount,
          availableMissionCount
        )
        // Measuring with 0 (UNSPECIFIED) specs gives the text's natural width now, before the next
        // layout pass.
        measure(0, 0)
        // Shift the subtitle so it starts after the measured mission count
        val titleTextCountWidth = measuredWidth + (layoutParams as ViewGroup.MarginLayoutParams).run { leftMargin + rightMargin }
        (binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams).apply {
          // Only the start margin changes: it becomes the count width plus its own margins. The
          // other margins keep their current values.
          setMargins(titleTextCountWidth, topMargin, rightMargin, bottomMargin)
        }
      }
    }
  }
}
