/*
 * Turns off RecyclerView item animations. Each animate call marks its holders finished at once and
 * returns false, so no pending animation run is requested and items land in their final state
 * immediately.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

internal class ItemAnimatorCallbackAdapter : DefaultItemAnimator() {

    override fun animateRemove(viewHolder: RecyclerView.ViewHolder) = false.also {
        dispatchAnimationFinished(viewHolder)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ) = false.also {
        // The old and new holders can be the same instance, so the second dispatch runs only for a
        // distinct new holder and one holder is never finished twice.
        dispatchAnimationFinished(oldHolder)
        // A change may involve two holders, so each distinct one is passed to g.
        if (newHolder !== oldHolder) dispatchAnimationFinished(newHolder)
    }

    override fun animateMove(viewHolder: RecyclerView.ViewHolder, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int) = false.also {
        dispatchAnimationFinished(viewHolder)
    }

    override fun animateAdd(viewHolder: RecyclerView.ViewHolder) = false.also {
        dispatchAnimationFinished(viewHolder)
    }
}
