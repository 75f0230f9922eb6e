/*
 * Calls onPause on a view only if it implements ScreenLifecycle.
 */
package map.touch

import android.view.View
import app.lifecycle2.ScreenLifecycle

internal object ViewPauseInvoker : (View) -> Unit by { view ->
    (view as? ScreenLifecycle<*>)?.onPause()
}
