package app.popup3

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import io.jallalio.neptune.R

/**
 * Defines the popup type to present.
 */
enum class PopupType(
    @DrawableRes val iconResId: Int,
    @AttrRes val iconTintAttrResId: Int,
) {
    /** Popup with success look and feel. */
    Success(R.drawable.ic_check_circle_solid, R.attr.colorSuccessOnContrastDefault),

    /** Popup with error look and feel. */
    Error(R.drawable.ic_error_circle_solid, R.attr.colorCriticalOnContrastDefault),

    /** Popup with warning look and feel. */
    Warning(R.drawable.ic_error_circle_solid, R.attr.colorContentOnContrastDefault),
}
