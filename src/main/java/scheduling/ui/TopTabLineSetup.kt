/*
 * Starts the tab indicator animations over the options layout, waiting for a layout pass when one
 * is still due.
 */
package scheduling.ui

import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import androidx.core.view.ViewCompat
import app.zalronor.TabIndicatorAnimations

class TopTabLineSetup(private val fragment: SchedulingFragment) : () -> Unit {

	override fun invoke() {
		// Applies pending binding changes first so the layout check sees current state.
		fragment.binding.executePendingBindings()
		val parent = fragment.binding.optionsLayout
		// A parent that is not laid out, or has a layout pending, hands the work to
		// TopTabLineLayoutListener; otherwise the animations restart at once.
		if (!ViewCompat.isLaidOut(parent) || parent.isLayoutRequested)
			parent.addOnLayoutChangeListener(TopTabLineLayoutListener(fragment))
		else
			SchedulingFragment.restartAnimations(fragment, TabIndicatorAnimations.createTabIndicatorAnimators(fragment.requireContext(), parent, fragment.binding.divider))
	}
}
