/*
 * Snaps a RecyclerView so that the child closest to the top edge lines up with the top.
 * findSnapView picks that child. calculateDistanceToFinalSnap then returns the child's top as the
 * vertical scroll distance and zero horizontally. Flings are never handled.
 */
package app.loyalty3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class SnapToTopPositionHelper : SnapHelper() {
    override fun onFling(
        velocityX: Int,
        velocityY: Int,
    ): Boolean = false

    /**
     * The child's top is the vertical distance to scroll. For a top of -40 the list scrolls by -40
     * and the view's top reaches 0; for a top of 120 it scrolls by 120.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray? =
        intArrayOf(
            0,
            targetView.top,
        )

    // Flings are never handled (onFling answers false), so no fling target is computed.
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int,
    ): Int = RecyclerView.NO_POSITION

    // Snaps to the child whose top edge is closest to the top of the list.
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        (0 until layoutManager.childCount)
            .fold<Int, ViewAndDistance?>(null) { lastViewAndDistance, index ->
                val view = layoutManager.getChildAt(index)!!
                // Uses the absolute value so that children partly above the top compete fairly: a
                // top of -30 beats a top of 50.
                val distanceToTop = abs(view.top)
                // With a strict less-than, the earlier child wins a tie. With no children the fold
                // returns null, so nothing snaps.
                if (lastViewAndDistance == null ||
                    distanceToTop < lastViewAndDistance.distanceToTop
                ) {
                    ViewAndDistance(
                        view = view,
                        distanceToTop = distanceToTop,
                    )
                } else {
                    lastViewAndDistance
                }
            }?.view

    /**
     * Pairs a candidate child with its distance from the top while the fold runs.
     */
    private data class ViewAndDistance(
        val view: View,
        val distanceToTop: Int,
    )
}
