package text.binding

import android.view.View
import android.widget.TextView

/**
 * The text binding adapter the account-and-privacy binding calls: a view with
 * no text is removed from the layout.
 */
object TextBinder {

    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
