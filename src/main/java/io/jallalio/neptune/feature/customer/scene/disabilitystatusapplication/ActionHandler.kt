/*
 * Routes view-model actions to the in-app browser through the fragment's injected webNavigator.
 * Link actions open their resource page with a help-center search button, and booking actions open
 * their resource URL with no options. It reads the fragment's context, so it must run only while
 * the fragment is attached.
 */
package io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication

import android.net.Uri
import externalapps.WebOptions
import io.jallalio.neptune.R
import logging.Logger
import app.animation.getColorOrFallback

class ActionHandler(private val fragment: ObdeNexApplicationFragment) :
    (ObdeNexApplicationViewModel.Action) -> Unit {
    override fun invoke(action: ObdeNexApplicationViewModel.Action) {
        Logger.log("Received action for $action")
        when (action) {
            is ObdeNexApplicationViewModel.Action.LinkAction -> {
                val webNavigator = fragment.webNavigator
                // The label resource ID is passed as the resource to launch, so each LinkAction
                // object picks which page opens.
                val faqHref = action.labelResId
                // The search button's colour comes from the theme's secondary action colour, with
                // a fallback, and its target URL is read from string resources.
                val searchOption = WebOptions.ActionButton(
                    R.string.helpCenter_search_description, R.drawable.ic_search,
                    fragment.requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault),
                    Uri.parse(fragment.requireContext().getString(R.string.helpCenter_search_url))
                )
                webNavigator.launchFromResource(faqHref, WebOptions(false, false, searchOption))
            }
            is ObdeNexApplicationViewModel.Action.OpenBookingPage -> fragment.webNavigator.launchFromResource(
                action.url,
                null
            )
        }
    }
}
