/*
 * Pairs each navigation button kind with its icon drawable and accessibility description string
 * resources.
 */
package app.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.jallalio.neptune.R

enum class NavigationButton(
    @param:DrawableRes @get:DrawableRes val iconResId: Int,
    @param:StringRes @get:StringRes val iconDescriptionResId: Int,
) {
    /**
     * Zero ids mean no icon or description resource is attached.
     */
    None(0, 0),
    Back(R.drawable.ic_arrow_left, R.string.general_backButton_contentDescription),
    Close(R.drawable.ic_x, R.string.general_closeButton_contentDescription),
}
