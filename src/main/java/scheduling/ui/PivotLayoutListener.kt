/*
 * After the watched view's first layout, sizes the two scheduling tabs and sets the pivot of each
 * tab's indicator. It puts the pivot at the indicator's left edge and at a height from
 * measureHeightDefault.
 */
package scheduling.ui

import android.view.View
import extensions.measureHeightDefault
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment

class PivotLayoutListener(private val fragment: SchedulingFragment) : View.OnLayoutChangeListener {

	override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
		// Removing the listener first means this runs only once.
		view.removeOnLayoutChangeListener(this)
		// With halfWidth 200 and halfGap 8, the minimum width becomes 200 - 8 - 1 = 191.
		fragment.binding.firstTab.content.minWidth = fragment.halfWidth - fragment.halfGap - 1
		fragment.binding.firstTab.indicator.pivotX = 0F
		fragment.binding.firstTab.indicator.pivotY = measureHeightDefault(fragment.binding.firstTab.indicator, fragment.binding.firstTab.content)

		fragment.binding.secondTab.content.minWidth = fragment.halfWidth - fragment.halfGap - 1
		fragment.binding.secondTab.indicator.pivotX = 0F
		fragment.binding.secondTab.indicator.pivotY = measureHeightDefault(fragment.binding.secondTab.indicator, fragment.binding.secondTab.content)
	}
}
