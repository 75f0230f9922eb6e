/*
 * When the view it is attached to lays out, removes itself and restarts the tab indicator
 * animations. It builds them from that view, which must be a ViewGroup, and from the fragment's
 * divider.
 */
package scheduling.ui

import android.view.View
import android.view.ViewGroup
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import app.zalronor.TabIndicatorAnimations

class TopTabLineLayoutListener(
		private val fragment: SchedulingFragment
) : View.OnLayoutChangeListener {

	override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
		view.removeOnLayoutChangeListener(this)
		SchedulingFragment.restartAnimations(fragment, TabIndicatorAnimations.createTabIndicatorAnimators(
				context = fragment.requireContext(),
				tabsContainer = view as ViewGroup,
				topTabLine = fragment.binding.divider
		))
	}
}
