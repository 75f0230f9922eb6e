/*
 * One-shot listener: on the first attach it unregisters itself from sourceGroup, then asks
 * insetsGroup to have window insets dispatched again.
 */
package app.animation

import android.view.View
import android.view.ViewGroup

class InsetsApplyOnAttachListener(
    private val sourceGroup: ViewGroup,
    private val insetsGroup: ViewGroup
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        sourceGroup.removeOnAttachStateChangeListener(this)

        insetsGroup.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
