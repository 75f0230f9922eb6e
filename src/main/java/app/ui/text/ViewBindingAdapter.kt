package app.ui.text

import android.view.View

/**
 * Binding adapter of the layouts' visibility flags: a visible view is shown, any other is gone
 * (it takes no space).
 */
object ViewBindingAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
