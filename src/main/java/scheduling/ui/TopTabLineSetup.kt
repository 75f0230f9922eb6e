package scheduling.ui

import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import r3.q0_2
import app.zalronor.TabIndicatorAnimations

class TopTabLineSetup(private val fragment: SchedulingFragment) : () -> Unit {

	override fun invoke() {
		fragment.binding.l()
		val parent = fragment.binding.selectionModeTopTabs
		// If the parent is not laid out or a layout is pending, the animators wait for the next
		// layout pass.
		if (!q0_2.g_2.c(parent) || parent.isLayoutRequested)
			parent.addOnLayoutChangeListener(TopTabLineLayoutListener(fragment))
		else
			fragment.restartAnimations(TabIndicatorAnimations.createTabIndicatorAnimators(fragment.requireContext(), parent, fragment.binding.topTabLine))
	}
}
