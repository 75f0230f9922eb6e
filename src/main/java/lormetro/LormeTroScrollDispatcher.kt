/*
 * Forwards each RecyclerView scroll to every registered IndexScrollListener in list order, passing
 * only the vertical delta as a float.
 */
package lormetro

import androidx.recyclerview.widget.RecyclerView

class LormeTroScrollDispatcher : RecyclerView.OnScrollListener() {

    val listeners = ArrayList<IndexScrollListener>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        for (listener in listeners) {
            listener.onIndexScrolled(recyclerView, dy.toFloat())
        }
    }
}
