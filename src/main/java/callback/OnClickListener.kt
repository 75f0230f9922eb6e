package callback

import android.view.View

/**
 * The click callback that data binding generates for a layout's `android:onClick` expressions:
 * hands each click to its binding with the id of the expression that was clicked.
 */
class OnClickListener(
    private val listener: Listener,
    private val sourceId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener._internalCallbackOnClick(sourceId)
    }

    interface Listener {
        fun _internalCallbackOnClick(sourceId: Int)
    }
}
