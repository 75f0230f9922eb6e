package io.jallalio.neptune.feature.loyalty.scene.overview

import android.net.Uri
import app.animation.getColorOrFallback
import externalapps.WebOptions
import io.jallalio.neptune.R

/**
 * requireContext throws if the fragment is not attached when a link is clicked.
 */
class UrlClickFunction(private val fragment: LoyaltyOverviewFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.webNavigator.launchUrl(
            url = url,
            webOptions = WebOptions(
                addPoweredBy = false,
                addLink = false,
                actionButton = WebOptions.ActionButton(
                    contentDescription = R.string.helpCenter_search_description,
                    drawable = R.drawable.ic_search,
                    tint = fragment.requireContext()
                        .getColorOrFallback(R.attr.colorActionSecondaryDefault),
                    uri = Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url))
                )
            )
        )
    }
}
