/*
 * Registers a FragmentSystemBarsObserver on a Fragment's lifecycle with bar colors, light icon
 * modes and contrast flags. The defaults use the theme's light-mode flag and surface color. They
 * are read through requireContext, so defaults need an attached fragment.
 */
package ui.statusbar

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import app.animation.getColorOrFallback
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.statusbar.FragmentSystemBarsObserver

fun Fragment.applyStatusBarStyling(
    lightStatusBar: Boolean = requireContext().resources.getBoolean(R.bool.light_mode),
    @ColorInt statusBarColor: Int = requireContext().getColorOrFallback(R.attr.colorSurfaceDefault),
    lightNavigationBar: Boolean = requireContext().resources.getBoolean(R.bool.light_mode),
    @ColorInt navigationBarColor: Int =
        requireContext().getColorOrFallback(R.attr.colorSurfaceDefault),
    statusBarContrastEnforced: Boolean = true,
) {
    // Unlike the dialog version, the fragment is not passed to the observer. Navigation bar
    // contrast is always enforced because there is no parameter for it.
    lifecycle.addObserver(
        FragmentSystemBarsObserver(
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
