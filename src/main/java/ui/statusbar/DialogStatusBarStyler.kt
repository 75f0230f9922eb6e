/*
 * Registers a lifecycle observer on a DialogFragment that carries status and navigation bar
 * colors, light icon modes and contrast flags. The defaults come from the theme's light-mode flag
 * and surface color through requireContext. Using them before the fragment is attached therefore
 * throws IllegalStateException.
 */
package ui.statusbar

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import app.animation.getColorOrFallback
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.statusbar.DialogFragmentSystemBarsObserver

fun DialogFragment.applyStatusBarStyling(
    lightStatusBar: Boolean = requireContext().resources.getBoolean(R.bool.light_mode),
    @ColorInt statusBarColor: Int = requireContext().getColorOrFallback(R.attr.colorSurfaceDefault),
    lightNavigationBar: Boolean = requireContext().resources.getBoolean(R.bool.light_mode),
    @ColorInt navigationBarColor: Int =
        requireContext().getColorOrFallback(R.attr.colorSurfaceDefault),
    statusBarContrastEnforced: Boolean = true,
) {
    // Each call adds another observer and removes none. The fragment itself is passed so the
    // observer can reach the dialog it belongs to.
    lifecycle.addObserver(
        DialogFragmentSystemBarsObserver(
            fragment = this,
            lightStatusBar = lightStatusBar,
            statusBarContrastEnforced = statusBarContrastEnforced,
            statusBarColor = statusBarColor,
            lightNavigationBar = lightNavigationBar,
            navigationBarColor = navigationBarColor,
            // The platform's default.
            navigationBarContrastEnforced = true,
        ),
    )
}
