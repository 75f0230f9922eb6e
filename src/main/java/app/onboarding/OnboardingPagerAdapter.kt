package app.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding2.OnboardingPage

class OnboardingPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Assigning pages does not notify the adapter, so callers must signal the change.
     */
    var pages: List<OnboardingPage> = emptyList()

    override fun getItemCount(): Int = pages.size

}
