/*
 * Builds the help-center search action button. Its icon tint comes from a theme attribute through
 * getColorOrFallback, and its destination is parsed from a string resource into a Uri.
 */
package app.ui.reveal

import android.content.Context
import android.net.Uri
import app.animation.getColorOrFallback
import externalapps.WebOptions
import io.jallalio.neptune.R

class HelpCenterSearchItemFactory(private val context: Context) {

    fun createSearchItem() = WebOptions.ActionButton(
            description = R.string.helpCenter_search_description,
            icon = R.drawable.ic_search,
            iconTint = context.getColorOrFallback(R.attr.colorActionSecondaryDefault),
            destination = Uri.parse(context.getString(R.string.helpCenter_search_url))
        )
}
