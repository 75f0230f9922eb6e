package app.ui.text

import android.view.View

/**
 * Binding adapters for plain views.
 */
object ViewBindingAdapter {

    /**
     * Shows the view when [visible], otherwise removes it from the layout.
     */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hides the view when [invisible], keeping its space in the layout. */
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }
}
