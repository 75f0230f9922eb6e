/*
 * Opens a given URL through the fragment's web navigator, with an action button that uses a search
 * icon tinted by the theme's secondary action color and points to the help-center search address
 * from string resources.
 */
package io.jallalio.neptune.feature.loyalty.scene.overview

import android.net.Uri
import app.animation.getColorOrFallback
import externalapps.WebOptions
import io.jallalio.neptune.R

/**
 * requireContext throws when the fragment is not attached, so invoke must run only while it is
 * attached.
 */
class UrlClickFunction(private val fragment: LoyaltyOverviewFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.webNavigator.launchUrl(
            url = url,
            options = WebOptions(
                false,
                false,
                actionButton = WebOptions.ActionButton(
                    description = R.string.helpCenter_search_description,
                    icon = R.drawable.ic_search,
                    iconTint = fragment.requireContext()
                        .getColorOrFallback(R.attr.colorActionSecondaryDefault),
                    destination = Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url))
                )
            )
        )
    }
}
