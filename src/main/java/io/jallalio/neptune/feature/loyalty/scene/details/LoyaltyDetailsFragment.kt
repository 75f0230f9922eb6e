/*
 * Shows the loyalty missions in a RecyclerView fed from the view model's uiState, where each
 * Loaded state replaces the adapter's cards. On first creation the mission id from the navigation
 * arguments is parked in the view model. After the next loaded list it becomes a one-time scroll
 * event. Scroll positions are reported back to the view model. The accessibility listener is
 * registered with each view and removed with it.
 */
package io.jallalio.neptune.feature.loyalty.scene.details

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.click.NavigationClickListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.createViewBindingWithBinder
import app.animation.observeWithLifecycle
import app.loyalty3.LoyaltyAccessibilityListener
import app.loyalty3.LoyaltyDetailsFragmentArgs
import app.loyalty3.LoyaltyDetailsFragmentBase
import app.loyalty3.SnapToTopPositionHelper
import app.navigation.NavigationButton
import app.util.event.Event
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.jallalio.neptune.R
import loyalty.binding.LoyaltyDetailsBinding
import loyalty2.LoyaltyMissionModel
import navigation2.applyNavigationIcon

/**
 * The loyalty missions as cards (the overview's mission click opens it at that mission). The
 * cards snap to the top unless a spoken-feedback service is on; the card at the top plays its
 * badge animation.
 */
class LoyaltyDetailsFragment : LoyaltyDetailsFragmentBase(R.layout.loyalty_details_fragment) {

    val viewModel: LoyaltyDetailsViewModel by viewModels()

    /**
     * DataBindingUtil.bind returns null for a view that is not a data binding layout, so the !!
     * makes such a layout throw on first access to binding.
     */
    val binding by createViewBindingWithBinder { view: View -> DataBindingUtil.bind<LoyaltyDetailsBinding>(view)!! }

    private val args by navArgs<LoyaltyDetailsFragmentArgs>()

    /**
     * The adapter and snap helper are fields of the fragment, so they outlive each view;
     * onDestroyView unhooks them from the RecyclerView.
     */
    val missionsAdapter = GroupAdapter<GroupieViewHolder>()

    val snapHelper = SnapToTopPositionHelper()

    var accessibilityManager: AccessibilityManager? = null

    private val accessibilityListener = LoyaltyAccessibilityListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: the list scrolls to the opened mission once it is loaded.
        if (savedInstanceState == null) {
            viewModel.pendingMissionId = args.missionId
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbarBinding.title.setText(R.string.loyalty_common_title)
        binding.toolbarBinding.toolbar.applyNavigationIcon(NavigationButton.Back)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))

        binding.recyclerView.apply {
            layoutManager = ScaleItemLinearLayoutManager(requireContext(), OnLayoutCompleted(this@LoyaltyDetailsFragment))
            adapter = missionsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Fires on each scroll. The cast needs ScaleItemLinearLayoutManager to be a
                    // LinearLayoutManager. The position passed is RecyclerView.NO_POSITION while
                    // no item is visible.
                    viewModel.setShowScrollToTop((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
                }
            })
        }

        accessibilityManager = requireContext().getSystemService(AccessibilityManager::class.java)
        accessibilityManager?.addAccessibilityStateChangeListener(accessibilityListener)
        // The system calls the listener only on later changes, so it is called once here, with
        // true, to run at setup.
        accessibilityListener.onAccessibilityStateChanged(true)

        viewModel.uiState.observeWithLifecycle(viewLifecycleOwner, ::onUiState)
        viewModel.scrollEvents.observe(viewLifecycleOwner) { event -> event.consume(ScrollEventHandler(this)) }
    }

    override fun onDestroyView() {
        // The listener is added again in each onViewCreated, so removing it here keeps
        // registrations from piling up on the system service.
        accessibilityManager?.removeAccessibilityStateChangeListener(accessibilityListener)
        snapHelper.attachToRecyclerView(null)
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun onUiState(state: LoyaltyDetailsViewModel.UiState) {
        if (state is LoyaltyDetailsViewModel.UiState.Loaded) {
            missionsAdapter.update(state.missions.map { LoyaltyMissionModel(it) })
            // Clearing the id before posting the event makes the scroll happen for the first
            // loaded list only; later Loaded states just update the cards.
            viewModel.pendingMissionId?.let { missionId ->
                viewModel.pendingMissionId = null
                viewModel.scrollEvents.value = Event(LoyaltyDetailsViewModel.ScrollEvent.ScrollToMission(missionId))
            }
        }
    }

    /** Plays the badge animation of the card at the top of the list (unlocked cards only have one). */
    fun playCurrentMission() {
        val position = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // An empty list yields NO_POSITION, and a card without an animation view yields null, so
        // nothing plays in either case.
        if (position == RecyclerView.NO_POSITION) return
        val animationView = (missionsAdapter.getItem(position) as LoyaltyMissionModel).animationView ?: return
        // Checking isAnimating keeps a repeated call from starting an animation that is already
        // running.
        if (!animationView.isAnimating) animationView.playAnimation()
    }
}
