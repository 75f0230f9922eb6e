/*
 * Click handler that calls the restartApp extension on the given SecureConnectionErrorActivity.
 */
package app.ui.click

import android.view.View
import app.animation.restartApp
import io.jallalio.neptune.activity.SecureConnectionErrorActivity

internal class ErrorActivityRetryListener(private val activity: SecureConnectionErrorActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.restartApp()
    }
}
