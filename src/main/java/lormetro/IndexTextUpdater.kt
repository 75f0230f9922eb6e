/*
 * A Runnable, posted by LormeTroScrollListener, that updates a sticky index letter from the first
 * two laid-out index rows. It first sets the letter and matches the container's height to the
 * first row's height. It then chooses between showing the sticky letter and showing the row
 * labels. When the two rows start with different letters, compared case-insensitively, the sticky
 * letter is hidden and the first row's label fades as that row moves off the top. A final check
 * keeps the sticky letter and the first label from both being visible.
 */
package lormetro

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class IndexTextUpdater(
    val lormeTroIndex: TextView,
    val index: String,
    val lormeTroContainer: ViewGroup,
    val childView: View,
    val firstLabel: TextView,
    val offset: Float,
    val startPosition: Int,
    val endPosition: Int,
    val owner: LormeTroScrollListener,
    val secondLabel: TextView,
) : Runnable {

    override fun run() {
        lormeTroIndex.text = index
        val params = lormeTroContainer.layoutParams
        val childParams = childView.layoutParams
        // Assigns layoutParams only when the height differs, so a layout request is not made on
        // every scroll.
        if (params.height != childParams.height) {
            params.height = childParams.height
            lormeTroContainer.layoutParams = params
        }
        lormeTroIndex.visibility = View.VISIBLE
        firstLabel.alpha = 1f
        // offset is the scroll dy: this branch handles positive values, the else branch zero or
        // negative ones.
        if (offset > 0f) {
            if (startPosition <= endPosition) {
                // A different section letter follows: fade the current one out
                if (!secondLabel.text[0].equals(firstLabel.text[0], ignoreCase = true)) {
                    lormeTroIndex.visibility = View.INVISIBLE
                    firstLabel.visibility = View.VISIBLE
                    // Example: a label height of 40 and a row y of -10 give alpha 1 - 10/40 =
                    // 0.75; at y -40 the alpha reaches 0.
                    firstLabel.alpha = 1f - (Math.abs(childView.y) / firstLabel.height)
                    secondLabel.visibility = View.VISIBLE
                } else {
                    firstLabel.visibility = View.INVISIBLE
                    lormeTroIndex.visibility = View.VISIBLE
                }
            }
        } else {
            if (startPosition <= endPosition) {
                // Here the first label starts hidden, and with matching letters the second label
                // is hidden while the sticky letter keeps the VISIBLE set above.
                firstLabel.visibility = View.INVISIBLE
                if (!secondLabel.text[0].equals(firstLabel.text[0], ignoreCase = true)) {
                    lormeTroIndex.visibility = View.INVISIBLE
                    firstLabel.visibility = View.VISIBLE
                    firstLabel.alpha = 1f - (Math.abs(childView.y) / firstLabel.height)
                    secondLabel.visibility = View.VISIBLE
                } else {
                    secondLabel.visibility = View.INVISIBLE
                }
            }
        }
        // Whenever the sticky letter ends up shown, the first row's own label is hidden so the
        // letter is not drawn twice.
        if (lormeTroIndex.visibility == View.VISIBLE) {
            firstLabel.visibility = View.INVISIBLE
        }
    }
}
