/*
 * Gives a ViewPager2 one OnboardingPageFragment per page. Each fragment receives its page in its
 * arguments under PARAM_PAGE.
 */
package app.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding2.OnboardingPage
import app.onboarding2.OnboardingPageFragment

class OnboardingPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Assigning a new list calls no notify method here, and positions index into whatever list is
     * current.
     */
    internal var pages: List<OnboardingPage> = emptyList()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        OnboardingPageFragment().apply {
            arguments = bundleOf(OnboardingPageFragment.PARAM_PAGE to pages[position])
        }

}
