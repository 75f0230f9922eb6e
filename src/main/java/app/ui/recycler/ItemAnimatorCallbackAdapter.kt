package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i_2

internal class ItemAnimatorCallbackAdapter : i_2() {

    /**
     * Each override calls g on every holder involved and then returns false.
     */
    override fun l(viewHolder: RecyclerView.d0_2) = false.also {
        g(viewHolder)
    }

    override fun m(
        oldHolder: RecyclerView.d0_2,
        newHolder: RecyclerView.d0_2,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ) = false.also {
        g(oldHolder)
        // A change involves two holders, so both are passed to g.
        g(newHolder)
    }

    override fun n(viewHolder: RecyclerView.d0_2, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int) = false.also {
        g(viewHolder)
    }

    override fun o(viewHolder: RecyclerView.d0_2) = false.also {
        g(viewHolder)
    }
}
