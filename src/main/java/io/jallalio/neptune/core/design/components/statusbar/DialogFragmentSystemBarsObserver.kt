/*
 * Applies fixed system-bar styling to the window of a DialogFragment's own dialog each time the
 * observed lifecycle reaches onStart. The light-appearance flags, colours and contrast settings
 * are captured at construction. applySystemBars sets the status bar first and then the navigation
 * bar. On API levels below Q only the appearance flags and colours are applied.
 */
package io.jallalio.neptune.core.design.components.statusbar

import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.WindowInsetsControllerCompat

internal class DialogFragmentSystemBarsObserver(
    private val fragment: DialogFragment,

    private val lightStatusBar: Boolean,

    private val statusBarContrastEnforced: Boolean,

    private val statusBarColor: Int,

    private val lightNavigationBar: Boolean,

    private val navigationBarColor: Int,

    private val navigationBarContrastEnforced: Boolean
) : DefaultLifecycleObserver {

    private fun Window.applySystemBars() {
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = lightStatusBar
        // The qualified this is needed because, inside a Window extension, plain statusBarColor
        // refers to the Window's own property.
        statusBarColor = this@DialogFragmentSystemBarsObserver.statusBarColor
        // The contrast-enforcement properties exist only on API 29 (Q) and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            isStatusBarContrastEnforced = statusBarContrastEnforced
        }

        val windowInsetsController = WindowInsetsControllerCompat(this, decorView)

        windowInsetsController.isAppearanceLightNavigationBars = lightNavigationBar
        navigationBarColor = this@DialogFragmentSystemBarsObserver.navigationBarColor
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
    }

    // Styles the dialog's window; does nothing while there is no dialog or window.
    override fun onStart(owner: LifecycleOwner) {
        fragment.dialog?.window?.applySystemBars()
    }
}
