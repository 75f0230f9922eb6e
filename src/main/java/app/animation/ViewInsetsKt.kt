package app.animation

import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat

/**
 * Runs [apply] on this view with every window insets it receives (returned unconsumed), and asks
 * for the insets once the view is attached.
 */
fun View.doOnApplyWindowInsets(apply: View.(WindowInsets) -> Unit) {
    setOnApplyWindowInsetsListener(ApplyInsetsListener(apply))
    if (ViewCompat.isAttachedToWindow(this)) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
