/*
 * Options for showing a web page. The title and the hide-URL-on-scroll behaviour default to on,
 * and an optional action button can be added.
 */
package externalapps

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class WebOptions(
    val showTitle: Boolean = true,
    val hideUrlOnScroll: Boolean = true,
    val actionButton: ActionButton? = null,
) {
    /**
     * The three Int fields are resource IDs checked by the annotations, not literal values.
     * Tapping the button targets destination.
     */
    data class ActionButton(
        @StringRes val description: Int,
        @DrawableRes val icon: Int,
        @ColorRes val iconTint: Int,
        val destination: Uri,
    )
}
