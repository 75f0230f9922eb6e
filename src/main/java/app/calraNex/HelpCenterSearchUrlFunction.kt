package app.calraNex

import android.net.Uri
import externalapps.WebOptions
import io.jallalio.neptune.R
import kotlin.jvm.internal.FunctionReferenceImpl
import app.animation.getColorOrFallback

/**
 * Bound reference to CalraNexFragment.onOpenUrl(I)V; the arity 1 and this signature must
 * match that method. p1 is passed straight to launchFromResource as the page to open.
 */
internal class HelpCenterSearchUrlFunction(receiver: CalraNexFragment) :
    FunctionReferenceImpl(1, receiver, CalraNexFragment::class.java, "onOpenUrl", "onOpenUrl(I)V", 0),
    Function1<@JvmSuppressWildcards Int, Unit> {
    override fun invoke(p1: Int) {
        (receiver as CalraNexFragment).apply {
            // The back-button action opens the help center search URL, tinted with the theme's
            // secondary action color.
            val actionColor = requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault)
            webNavigator.launchFromResource(
                p1,
                WebOptions(
                    false,
                    false,
                    backButton = WebOptions.ActionButton(
                        labelResId = R.string.helpCenter_search_description,
                        iconResId = R.drawable.ic_search,
                        tintColor = actionColor,
                        onClickUri = Uri.parse(requireContext().getString(R.string.helpCenter_search_url))
                    )
                )
            )
        }
    }
}
