package testing

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

/** The texts of [view] and of the views inside it, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first plain button inside a design-system button (or other view group). */
fun View.innerButton(): Button? = when (this) {
    is Button -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).innerButton() }
    else -> null
}
