package io.jallalio.neptune.feature.loyalty.scene.details

import item.MissionCardItem

class ScrollEventHandler(private val fragment: LoyaltyDetailsFragment) : (LoyaltyDetailsViewModel.ScrollEvent) -> Unit {
    override fun invoke(scrollEvent: LoyaltyDetailsViewModel.ScrollEvent) {
        when (scrollEvent) {
            LoyaltyDetailsViewModel.ScrollEvent.ScrollToTop -> fragment.binding.recyclerView.j0(0)
            is LoyaltyDetailsViewModel.ScrollEvent.ScrollToMission -> {
                // Every item is cast to MissionCardItem. If no id matches, the event is dropped
                // without scrolling.
                val missionIndex = (0..fragment.missionsAdapter.getItemCount()).firstOrNull { i ->
                    (fragment.missionsAdapter.getItem(i) as MissionCardItem).viewData.id == scrollEvent.missionId
                } ?: return
                fragment.binding.recyclerView.g0(missionIndex)
                // Keep the scroll-to-top state in sync with the new position
                fragment.viewModel.setShowScrollToTop(missionIndex)
            }
        }
    }
}
