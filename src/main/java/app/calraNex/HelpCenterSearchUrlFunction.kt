package app.calraNex

import android.net.Uri
import externalapps.WebOptions
import io.jallalio.neptune.R
import app.animation.getColorOrFallback

/**
 * Bound reference to CalraNexFragment.onOpenUrl(I)V; the arity 1 and this signature must
 * match that method. p1 is passed straight to launchFromResource as the page to open.
 */
internal class HelpCenterSearchUrlFunction(private val receiver: CalraNexFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        receiver.apply {
            // The back-button action opens the help center search URL, tinted with the theme's
            // secondary action color.
            val actionColor = requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault)
            webNavigator.launchFromResource(
                p1,
                WebOptions(
                    false,
                    false,
                    actionButton = WebOptions.ActionButton(
                        description = R.string.helpCenter_search_description,
                        icon = R.drawable.ic_search,
                        iconTint = actionColor,
                        destination = Uri.parse(requireContext().getString(R.string.helpCenter_search_url))
                    )
                )
            )
        }
    }
}
