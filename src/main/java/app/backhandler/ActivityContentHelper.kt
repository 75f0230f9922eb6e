package app.backhandler

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.a1_2
import androidx.lifecycle.b1_2
import g5.d_2
import s0.a_2

object ActivityContentHelper {

    /**
     * One shared instance, so the content wraps its size instead of filling the window.
     */
    val WRAP_CONTENT_PARAMS =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun setActivityContent(activity: ComponentActivity, composable: a_2) {
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Reuses a compose view already sitting as first content child rather than adding a second
        // one.
        val existingComposeView = root.getChildAt(0) as? ComposeView
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(composable)
        } else {
            val composeView = createComposeView(activity)
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
            // A ComposeView needs these owners in its view tree once attached, so they are set
            // before setContentView.
            activity.setupViewTreeOwners()
            activity.setContentView(composeView, WRAP_CONTENT_PARAMS)
        }
    }

    private fun createComposeView(activity: ComponentActivity): ComposeView {
        val composeVieww = ComposeView(activity)
        return composeVieww
    }

    // Registers the activity as owner on the decor view where none is set yet
    private fun ComponentActivity.setupViewTreeOwners() {
        window.decorView.let { decorView ->
            if (a1_2.a(decorView) == null) {
                a1_2.b(decorView, this)
            }
            if (b1_2.a(decorView) == null) {
                b1_2.b(decorView, this)
            }
            if (d_2.a(decorView) == null) {
                d_2.b(decorView, this)
            }
        }
    }
}
