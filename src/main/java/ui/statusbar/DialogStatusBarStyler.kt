package ui.statusbar

import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import app.animation.getColorOrFallback
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.statusbar.DialogSystemBarsStyling

/**
 * Defaults call requireContext, so calling this before the dialog is attached throws. Both bars
 * default to the light_mode flag and the surface colour.
 */
fun DialogFragment.applyStatusBarStyling(
    lightStatusBar: Boolean = requireContext().resources.getBoolean(R.bool.light_mode),
    @ColorInt statusBarColor: Int = requireContext().getColorOrFallback(R.attr.colorSurfaceDefault),
    lightNavigationBar: Boolean = requireContext().resources.getBoolean(R.bool.light_mode),
    @ColorInt navigationBarColor: Int =
        requireContext().getColorOrFallback(R.attr.colorSurfaceDefault),
    statusBarContrastEnforced: Boolean = true,
) {
    // The dialog itself is passed as styler, edge-to-edge stays off, and the styling runs as a
    // lifecycle observer.
    lifecycle.addObserver(
        DialogSystemBarsStyling(
            styler = this,
            edgeToEdge = false,
            lightStatusBar = lightStatusBar,
            statusBarColor = statusBarColor,
            lightNavigationBar = lightNavigationBar,
            navigationBarColor = navigationBarColor,
            statusBarContrastEnforced = statusBarContrastEnforced,
        ),
    )
}
