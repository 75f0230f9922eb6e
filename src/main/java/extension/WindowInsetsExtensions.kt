package extension

import android.view.View
import android.view.WindowInsets
import app.animation.applyInsets
import app.animation.getAllInsets

/**
 * Runs [apply] on this view with each window insets it receives (see [applyInsets]).
 */
fun View.doOnApplyWindowInsets(apply: View.(WindowInsets) -> Unit) {
    applyInsets { view, insets -> view.apply(insets) }
}

/**
 * Pads this view by the insets on the sides asked for: left and right when [horizontal], top and
 * bottom when [vertical] (or each alone with [top] and [bottom]); the other sides keep their padding.
 */
fun View.applyPaddingInsets(
    insets: WindowInsets,
    horizontal: Boolean = false,
    vertical: Boolean = false,
    top: Boolean = vertical,
    bottom: Boolean = vertical,
) {
    val all = insets.getAllInsets()
    setPadding(
        if (horizontal) all.left else paddingLeft,
        if (top) all.top else paddingTop,
        if (horizontal) all.right else paddingRight,
        if (bottom) all.bottom else paddingBottom,
    )
}
