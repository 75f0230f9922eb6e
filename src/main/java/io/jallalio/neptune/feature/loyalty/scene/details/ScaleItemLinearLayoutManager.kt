/*
 * A vertical linear layout manager that rescales and shifts its visible children after every
 * layout pass and every vertical scroll. After a layout pass only, it then fires the supplied
 * callback.
 */
package io.jallalio.neptune.feature.loyalty.scene.details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import app.animation.dpToPx

class ScaleItemLinearLayoutManager(
    private val context: Context,
    private val onLayoutCompleted: OnLayoutCompleted
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateItemScales()
        onLayoutCompleted.invoke()
    }

    private fun updateItemScales() {
        // The total shrink in pixels is 20dp doubled, taken off the child's width to get the
        // smallest scale.
        val distanceToChange = context.dpToPx(20f) * 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val min = -1f
            // Children shrink the further their top moves away from the top edge
            val x = (child.top.toFloat() / child.height).coerceIn(min, 1f)
            // For example, with a 40px shrink a 400px-wide child has scale 0.9, so x of ±1 gives
            // 0.9, x of 0 gives 1.0, and tops more than one height away are clamped to 0.9.
            val scale = 1.0f - (distanceToChange / child.width.toFloat())
            child.scaleX = abs(x) * scale + (1 - abs(x)) * 1f
            child.scaleY = abs(x) * scale + (1 - abs(x)) * 1f

            // Children more than one item height below the top are shifted up
            val y = ((child.top.toFloat() - child.height) / child.height).coerceAtLeast(0f)
            child.translationY = 0f * (1 - y) + y * (-1 * distanceToChange)
        }
    }

    override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dx, recycler, state)
        updateItemScales()
        return scrolled
    }
}
