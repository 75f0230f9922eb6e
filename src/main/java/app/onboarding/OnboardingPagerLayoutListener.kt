package app.onboarding

import android.view.View
import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment

/**
 * Shows the given page once the pager has been laid out, then removes itself.
 */
class OnboardingPagerLayoutListener(
    private val fragment: OnboardingFragment,
    private val pageIndex: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        fragment.binding.pager.setCurrentItem(pageIndex, true)
    }
}
