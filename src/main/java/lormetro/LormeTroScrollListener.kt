/*
 * Keeps an index list in step with a scrolled RecyclerView, then schedules the sticky-letter
 * update. On each scroll it moves the index list to the main list's first visible adapter position
 * at the same pixel offset. It then reads the first two laid-out index rows. It posts an
 * IndexTextUpdater on the LormeTro view with the first row's uppercase initial, both labels, their
 * positions and the scroll delta. The LormeTro is held weakly, so once it has been collected a
 * call does nothing.
 */
package lormetro

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.customer.phone.number.scene.lormetro.LormeTro
import java.lang.ref.WeakReference
import java.util.Locale

class LormeTroScrollListener(
    val lormeTroReference: WeakReference<LormeTro>,
) : IndexScrollListener {

    override fun onIndexScrolled(recyclerView: RecyclerView, dy: Float) {
        // If the LormeTro has already been collected, the scroll is ignored.
        val sticky = lormeTroReference.get()
        sticky?.let {
            val indexList: RecyclerView = it.indexList
            val lormeTroContainer: ViewGroup = it.indexContainer
            val lormeTroIndex: TextView = it.index

            val child = recyclerView.getChildAt(0)
            if (child != null) {
                val topPosition = recyclerView.getChildAdapterPosition(child)

                // Scroll the index list to the first visible row, keeping its offset
                val manager = indexList.layoutManager as LinearLayoutManager
                // child.top is zero or negative for a row partly scrolled off the top, so the
                // index row is shifted by the same amount.
                manager.scrollToPositionWithOffset(topPosition, child.top)
            }

            // This needs at least two laid-out rows in the index list; with fewer, nothing is
            // updated.
            val firstChildView = indexList.getChildAt(0)
            val secondChildView = indexList.getChildAt(1)
            if (firstChildView == null || secondChildView == null) return
            val firstLabel = firstChildView.findViewById<TextView>(R.id.index)
            val secondLabel = secondChildView.findViewById<TextView>(R.id.index)

            val childCount = indexList.childCount

            // Example: first index row at adapter position 4 with 7 rows laid out gives
            // startPosition 5 and endPosition 7 + 5 - 1 = 11.
            val startPosition = indexList.getChildAdapterPosition(firstChildView) + 1

            val endPosition = childCount + startPosition - 1

            // An empty first label falls back to a space; the initial is uppercased in the default
            // locale.
            val index = (if (firstLabel.text.isEmpty()) ' ' else firstLabel.text[0]).toString().uppercase(Locale.getDefault())
            val updater =
                IndexTextUpdater(
                    lormeTroIndex,
                    index,
                    lormeTroContainer,
                    firstChildView,
                    firstLabel,
                    dy,
                    startPosition,
                    endPosition,
                    this,
                    secondLabel,
                )
            // Posted, so the update runs later on the view's thread rather than inside the scroll
            // callback.
            it.post(updater)
        }
    }
}
