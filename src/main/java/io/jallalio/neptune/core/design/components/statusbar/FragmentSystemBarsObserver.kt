/*
 * Applies fixed system-bar styling to the window of the activity hosting a fragment each time the
 * observed lifecycle reaches onStart. The window is found through the owner passed to onStart, so
 * nothing happens unless that owner is a Fragment attached to an activity. The bar settings are
 * captured at construction; status bar values are set before navigation bar values.
 */
package io.jallalio.neptune.core.design.components.statusbar

import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.core.view.WindowInsetsControllerCompat

internal class FragmentSystemBarsObserver(

    private val lightStatusBar: Boolean,

    private val statusBarContrastEnforced: Boolean,

    private val statusBarColor: Int,

    private val lightNavigationBar: Boolean,

    private val navigationBarColor: Int,

    private val navigationBarContrastEnforced: Boolean
) : DefaultLifecycleObserver {

    private fun Window.applySystemBars() {
        WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = lightStatusBar
        // Qualified this selects the observer's colour, not the Window property of the same name.
        statusBarColor = this@FragmentSystemBarsObserver.statusBarColor
        // The contrast-enforcement setters are available only from API 29 (Q).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            isStatusBarContrastEnforced = statusBarContrastEnforced
        }

        val windowInsetsController = WindowInsetsControllerCompat(this, decorView)

        windowInsetsController.isAppearanceLightNavigationBars = lightNavigationBar

        // As above, qualified this reads the constructor value instead of the Window's own
        // navigationBarColor.
        navigationBarColor = this@FragmentSystemBarsObserver.navigationBarColor

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
    }

    // Styles the hosting activity's window when the owner is a fragment attached to one.
    override fun onStart(owner: LifecycleOwner) {
        (owner as? Fragment)?.activity?.window?.applySystemBars()
    }
}
