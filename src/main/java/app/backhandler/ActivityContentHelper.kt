/*
 * Installs a Compose UI as an activity's content, either reusing a ComposeView that is already the
 * first child of the content frame or creating a new one. A new view gets the activity registered
 * as lifecycle, view model store and saved-state owner on the decor view before setContentView
 * attaches it, so the composition can find these owners once attached.
 */
package app.backhandler

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object ActivityContentHelper {

    /**
     * Used only when a new ComposeView is attached, sizing it to wrap its content in both
     * directions.
     */
    val WRAP_CONTENT_PARAMS =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun setActivityContent(activity: ComponentActivity, composable: @Composable () -> Unit) {
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // Only the first child is checked, so a ComposeView elsewhere in the frame is not reused
        // and a new one replaces the content.
        val existingComposeView = root.getChildAt(0) as? ComposeView
        if (existingComposeView != null) {
            // Clearing the parent context keeps the composition from being tied to an outer
            // composition before its content is swapped.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(composable)
        } else {
            val composeView = createComposeView(activity)
            composeView.setParentCompositionContext(null)
            composeView.setContent(composable)
            // Runs before setContentView so that the owners are in place when the view attaches
            // and starts composing.
            activity.setupViewTreeOwners()
            activity.setContentView(composeView, WRAP_CONTENT_PARAMS)
        }
    }

    private fun createComposeView(activity: ComponentActivity): ComposeView {
        return ComposeView(activity)
    }

    // Registers the activity as owner on the decor view where none is set yet
    private fun ComponentActivity.setupViewTreeOwners() {
        window.decorView.let { decorView ->
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
        }
    }
}
