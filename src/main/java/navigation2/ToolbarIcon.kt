/*
 * Sets a toolbar's navigation icon and its accessibility description from a NavigationButton.
 */
package navigation2

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.navigation.NavigationButton
import io.jallalio.neptune.R
import app.animation.getColorOrFallback

fun Toolbar.applyNavigationIcon(icon: NavigationButton) {
    // If the drawable cannot be loaded, the icon is cleared and no tint is applied, but the
    // content description is still set.
    navigationIcon = ContextCompat.getDrawable(context, icon.iconResId)?.apply {
        setTint(context.getColorOrFallback(R.attr.colorActionSecondaryDefault))
    }
    setNavigationContentDescription(icon.iconDescriptionResId)
}
