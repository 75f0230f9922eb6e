/*
 * Shows the loyalty missions overview: a grid of mission badges under a completed/available count,
 * fed by the view model's UI state. onCreate styles the status bar and listens for the
 * first-mission completion dialog result. onViewCreated binds the view model, applies window
 * insets and picks a two- or three-column grid from the screen width. It then wires the
 * RecyclerView and starts observing uiState and navigation events. Each Loaded state replaces the
 * adapter items and re-measures the count to place the subtitle.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import navigation2.applyNavigationIcon
import browser.BrowserLauncher
import compose.fragment.createComposeView
import app.action2.Action2
import app.animation.applyInsets
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.getAllInsets
import app.animation.observeWithLifecycle
import app.analytics.events.ZenvotoDeepLinkHandler
import io.jallalio.neptune.R
import javax.inject.Inject
import app.loyalty5.LoyaltyOverviewArgs
import app.loyalty5.LoyaltyOverviewBaseFragment
import app.loyalty5.MissionClickHandler
import loyalty.binding.LoyaltyOverviewBinding
import loyalty.missions.MissionBadgeItem
import app.navigation.NavigationButton
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.ui.scroll.bindScrollView
import ui.statusbar.applyStatusBarStyling
import app.text.spans.ColoredCountFormatter

class LoyaltyOverviewFragment : LoyaltyOverviewBaseFragment(R.layout.loyalty_overview_fragment) {

  @Inject
  lateinit var webNavigator: BrowserLauncher

  @Inject
  lateinit var analyticsHelper: Analytics

  val viewModel: LoyaltyOverviewViewModel by viewModels()

  private val binding by createViewBindingWithBinder(LoyaltyOverviewBinding::bind)

  private val args by navArgs<LoyaltyOverviewArgs>()

  // The item ids come from the mission ids (MissionBadgeItem.getItemId).
  private val adapter = GroupAdapter<GroupieViewHolder>().apply { setHasStableIds(true) }

  @Suppress("MagicNumber")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    applyStatusBarStyling(lightStatusBar = false)

    // The listener is tied to this fragment's lifecycle, and results posted under this key on the
    // child fragment manager go to ZenvotoDeepLinkHandler.
    childFragmentManager.setFragmentResultListener(
      "FIRST_MISSION_COMPLETION_DIALOG",
      this,
      ZenvotoDeepLinkHandler(this)
    )
  }

  override fun onDestroyView() {
    // The adapter is a fragment field that outlives each view, so the RecyclerView's references to
    // it and to the layout manager are dropped before super.onDestroyView().
    binding.itemsRecyclerView.apply {
      adapter = null
      layoutManager = null
    }
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, so coming back to this screen from another one logs the event again.
    analyticsHelper.trackEvent(Action2.LoyaltyOverview)
  }

  @Suppress("MagicNumber")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      setViewModel(this@LoyaltyOverviewFragment.viewModel)

      lifecycleOwner = viewLifecycleOwner

      // Only the bottom padding takes the inset.
      root.applyInsets { view, insets ->
        view.applyPaddingInsets(insets = insets, keepTopPadding = true)
      }

      // The sides take the insets on top of the layout's own paddings.
      contentLayout.doOnApplyWindowInsetsRespectPaddings { view, insets, initialPaddings ->
        val sides = insets.getAllInsets()
        view.updatePadding(left = sides.left + initialPaddings.start, right = sides.right + initialPaddings.end)
      }

      toolbarBinding.title.setText(R.string.loyalty_common_title)
      val scrollView = this.scrollView
      val toolbar = toolbarBinding.toolbar
      bindScrollView(toolbar, scrollView)
      toolbar.applyNavigationIcon(
        if (args.isBackNavigationClosingLoyalty) NavigationButton.Close
        else NavigationButton.Back
      )
      // Both icon variants only pop the parent back stack; the argument changes nothing but the
      // icon.
      toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

      val displayWidth = requireContext().resources.displayMetrics.widthPixels
      val spacingHorizontalPx = resources
        .getDimensionPixelOffset(R.dimen.loyalty_overview_mission_badge_grid_spacingHorizontal)
      // The usable width is the display width minus the horizontal grid spacing on both sides.
      val freeSpacePx = displayWidth - 2 * spacingHorizontalPx
      val minBadgeWidthPx = resources.getDimensionPixelSize(R.dimen.loyalty_overview_badge_minWidth)
      val minBadgeItemSpacingPx = resources.getDimensionPixelSize(R.dimen.loyalty_overview_mission_badge_item_spacingHorizontal)
      // Three columns need room for three minimum-width badges plus item spacing on both sides of
      // each. For example, 1080 px minus 2×16 gives 1048 free: a 300 px badge with 8 px spacing
      // needs 948 (three columns), while a 360 px badge needs 1128 (two columns).
      val spanCount = if (
        freeSpacePx >= 3 * minBadgeWidthPx + 3 * 2 * minBadgeItemSpacingPx
      ) {
        3
      } else {
        2
      }
      // The adapter's span count must match the GridLayoutManager's, because its spanSizeLookup is
      // used by that manager.
      adapter.spanCount = spanCount

      itemsRecyclerView.apply {
        adapter = this@LoyaltyOverviewFragment.adapter
        layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
          spanSizeLookup = this@LoyaltyOverviewFragment.adapter.spanSizeLookup
        }
        itemAnimator = null
      }

      // The flag is set before loadMissions is called, and only when the navigation args ask for
      // the first-mission completion.
      if (args.loyaltyOverviewShowFirstMissionCompletion) {
        this@LoyaltyOverviewFragment.viewModel.showFirstMission = true
        this@LoyaltyOverviewFragment.viewModel.loadMissions()
      }

      this@LoyaltyOverviewFragment.viewModel.uiState.observeWithLifecycle(
        viewLifecycleOwner,
        this@LoyaltyOverviewFragment::onViewState
      )

      // Each navigation event is consumed by a new OverviewEventHandler bound to this fragment.
      this@LoyaltyOverviewFragment.viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
        event.consume(OverviewEventHandler(this@LoyaltyOverviewFragment))
      }

      emptyContainer.addView(
        createComposeView {
          LoyaltyOverviewScreen(
            onUrlClick = UrlClickFunction(fragment = this@LoyaltyOverviewFragment)
          )
        }
      )
    }
  }

  private fun onViewState(state: LoyaltyOverviewViewModel.UiState) {
    (state as? LoyaltyOverviewViewModel.UiState.Loaded)?.apply {
      // Each mission model becomes a badge whose clicks go to the view model; stable ids let
      // update match existing items.
      adapter.update(
        missions.map { model ->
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
        // Passing 0 for both specs measures UNSPECIFIED, so measuredWidth is the text's natural
        // width, not limited by the parent.
        measure(0, 0)
        // Shift the subtitle so it starts after the measured mission count
        val titleTextCountWidth = measuredWidth + (layoutParams as ViewGroup.MarginLayoutParams).run { leftMargin + rightMargin }
        (binding.subtitleText.layoutParams as ViewGroup.MarginLayoutParams).apply {
          // Only the left margin changes, and the others are kept. For example, a measured width
          // of 120 px with 8 and 4 px margins gives a 132 px left margin.
          setMargins(titleTextCountWidth, topMargin, rightMargin, bottomMargin)
        }
      }
    }
  }
}
