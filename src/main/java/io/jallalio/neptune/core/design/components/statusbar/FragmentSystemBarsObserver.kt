package io.jallalio.neptune.core.design.components.statusbar

import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import systembars.setStatusBarAppearance
import windowinsets.DecorViewWrapper
import windowinsets.InsetsController
import windowinsets.WindowStyling

/**
 * Same styling as the dialog observer, but applied to the activity window of the observed
 * fragment.
 */
internal class FragmentSystemBarsObserver(

    private val lightStatusBar: Boolean,

    private val statusBarContrastEnforced: Boolean,

    private val statusBarColor: Int,

    private val lightNavigationBar: Boolean,

    private val navigationBarColor: Int,

    private val navigationBarContrastEnforced: Boolean
) : DefaultLifecycleObserver {

    private fun Window.applySystemBars() {
        WindowStyling.applyStatusBar(this, lightStatusBar)
        setStatusBarAppearance(this, statusBarContrastEnforced, statusBarColor)

        // Android 11 (R) and later use Api30Impl; older releases use LegacyImpl.
        val windowInsetsController = when {
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R -> {
                InsetsController.Api30Impl(this, DecorViewWrapper(decorView))
            }
            else -> {
                InsetsController.LegacyImpl(this, DecorViewWrapper(decorView))
            }
        }

        windowInsetsController.setLightNavigationBars(lightNavigationBar)

        // The qualified this reads the constructor value, not the Window property of the same
        // name.
        navigationBarColor = this@FragmentSystemBarsObserver.navigationBarColor

        // This property exists only from API 29 (Q).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
    }

    // Styles the hosting activity's window when the owner is a fragment attached to one.
    override fun b(owner: LifecycleOwner) {
        (owner as? Fragment)?.activity?.window?.applySystemBars()
    }
}
