/*
 * Handles the view model's scroll events by moving the fragment's recycler view. ScrollToTop
 * animates to the first position, and ScrollToMission jumps straight to the adapter item whose
 * card id matches.
 */
package io.jallalio.neptune.feature.loyalty.scene.details

import loyalty2.LoyaltyMissionModel as MissionCardItem

class ScrollEventHandler(private val fragment: LoyaltyDetailsFragment) : (LoyaltyDetailsViewModel.ScrollEvent) -> Unit {
    override fun invoke(scrollEvent: LoyaltyDetailsViewModel.ScrollEvent) {
        when (scrollEvent) {
            LoyaltyDetailsViewModel.ScrollEvent.ScrollToTop -> fragment.binding.recyclerView.smoothScrollToPosition(0)
            is LoyaltyDetailsViewModel.ScrollEvent.ScrollToMission -> {
                // This is a linear search over the adapter items, and if no card has the id, the
                // event is dropped without scrolling.
                val missionIndex = (0 until fragment.missionsAdapter.getItemCount()).firstOrNull { i ->
                    (fragment.missionsAdapter.getItem(i) as MissionCardItem).missionCardViewData.id == scrollEvent.missionId
                } ?: return
                fragment.binding.recyclerView.scrollToPosition(missionIndex)
                // Keep the scroll-to-top state in sync with the new position
                fragment.viewModel.setShowScrollToTop(missionIndex)
            }
        }
    }
}
