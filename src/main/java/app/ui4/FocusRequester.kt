/*
 * Shows the soft keyboard for an EditText once the view can take focus and has been laid out. It
 * keeps at most one pending task on a main-thread handler. requestFocusWhenReady replaces any
 * queued task; the task retries every 100 ms until requestFocus succeeds, then shows the keyboard
 * at once or after the next layout pass. cancelFocus drops a queued task and hides the keyboard.
 * Keyboard control goes through a WindowInsetsControllerCompat bound to the dialog window for a
 * DialogFragment, and to the activity window otherwise.
 */
package app.ui4

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import timber.log.Timber

class FocusRequester(val fragment: Fragment) {
    /**
     * Holds the queued or retrying task so it can be removed; it is cleared once focus is taken.
     */
    var pendingFocus: RequestFocusTask? = null
    /**
     * Bound to the main looper, so tasks run on the UI thread whatever thread posts them.
     */
    val handler = Handler(Looper.getMainLooper())

    fun cancelFocus() {
        pendingFocus?.let { handler.removeCallbacks(it) }
        pendingFocus = null
        // A null view makes the controller use the window's decor view.
        val windowInsetsController = resolveController(view = null)
        windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    }

    fun requestFocusWhenReady(view: EditText) {
        pendingFocus?.let { handler.removeCallbacks(it) }
        pendingFocus = null

        val requestFocusTask = RequestFocusTask(view)
        pendingFocus = requestFocusTask
        handler.post(requestFocusTask)
    }

    fun resolveController(view: View?): WindowInsetsControllerCompat? {
        // The window is null when the fragment has no activity or its dialog is not yet created;
        // callers then skip showing or hiding.
        val window: Window? = if (fragment is DialogFragment) {
            fragment.dialog?.window
        } else {
            fragment.activity?.window
        }

        var controller: WindowInsetsControllerCompat? = null
        if (window != null) {
            controller = WindowInsetsControllerCompat(window, view ?: window.decorView)
        }
        return controller
    }

    inner class RequestFocusTask(view: EditText) : Runnable {
        val view: View = view

        override fun run() {
            if (!view.isFocusable || !view.isFocusableInTouchMode) {
                Timber.d("View is either not focusable = ${view.isFocusable} or not focusableInTouchMode = ${view.isFocusableInTouchMode} -> Exiting")
                return
            }

            val wasAbleToTakeFocus = view.requestFocus()
            if (!wasAbleToTakeFocus) {
                Timber.d("View or none of its descendants was able to took focus -> Retrying")
                // Reposts the same task, so pendingFocus still points to it and cancelFocus can
                // stop the retries.
                handler.postDelayed(this, 100L)
                return
            }

            // A view that is not laid out or awaits layout gets the keyboard only from the next
            // layout callback.
            if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(LayoutChangeListener(this))
            } else {
                resolveController(view)?.show(WindowInsetsCompat.Type.ime())
            }
            pendingFocus = null
        }

        inner class LayoutChangeListener(private val task: RequestFocusTask) :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the keyboard is shown once, not on every later layout.
                view.removeOnLayoutChangeListener(this)
                resolveController(task.view)?.show(WindowInsetsCompat.Type.ime())
            }
        }
    }
}
