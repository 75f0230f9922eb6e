/*
 * Listener told of a RecyclerView's vertical scroll delta as a float.
 */
package lormetro

import androidx.recyclerview.widget.RecyclerView

interface IndexScrollListener {
    fun onIndexScrolled(recyclerView: RecyclerView, dy: Float)
}
