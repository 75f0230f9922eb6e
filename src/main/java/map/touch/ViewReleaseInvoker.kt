/*
 * Calls onStart on a view implementing ScreenLifecycle and ignores any other view.
 */
package map.touch

import android.view.View
import app.lifecycle2.ScreenLifecycle
import views.ViewOwner

internal class ViewReleaseInvoker(owner: ViewOwner) : (View) -> Unit by { view ->
    (view as? ScreenLifecycle<*>)?.onStart()
}
