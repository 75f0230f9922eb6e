/*
 * Turns a plain lambda into a View click listener that ignores the clicked view.
 */
package app.trip.footer

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        action()
    }
}
