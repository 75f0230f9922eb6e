/*
 * On any click, starts the hide animator once the popup view is attached.
 */
package app.popup3

import android.animation.ObjectAnimator
import android.view.View
import app.animation.runWhenAttached

internal class PopupOkClickListener(val view: View, val animator: ObjectAnimator) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.runWhenAttached { animator.start() }
    }
}
