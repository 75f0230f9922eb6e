/*
 * Calls onResume on views implementing ScreenLifecycle and ignores any other view.
 */
package map.touch

import android.view.View
import app.lifecycle2.ScreenLifecycle

internal object ViewResumeInvoker : (View) -> Unit by { view ->
    (view as? ScreenLifecycle<*>)?.onResume()
}
