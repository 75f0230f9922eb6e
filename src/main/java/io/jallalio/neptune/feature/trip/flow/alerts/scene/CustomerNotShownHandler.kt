/*
 * Turns each no-show fee action from TripAlertsViewModel into UI. The Free, Educational and Basic
 * variants each open a dialog under their own tag, and TripAlertsFragment sends that dialog's
 * result to the listener it registered under the same string. BasicHelpCenter opens a web page
 * instead, so it produces no dialog result.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import android.net.Uri
import androidx.annotation.ColorInt
import io.jallalio.neptune.R
import app.hilt.fragment.NotShownEducationalDialogConfig
import app.hilt.fragment.NotShownFreeDialogConfig
import app.animation.getColorOrFallback
import app.animation.showDialogIfMissing
import externalapps.WebOptions

/**
 * Implements the function type so TripAlertsFragment can pass an instance straight to
 * event.consume for noShowFeeActions.
 */
internal class CustomerNotShownHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.NoShowFeeAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.NoShowFeeAction) {
        when (alertAction) {
            is TripAlertsViewModel.NoShowFeeAction.Free ->
                fragment.showDialogIfMissing(
                    CUSTOMER_NOT_SHOWN_DIALOG_FREE,
                    NotShownFreeDialogConfig
                )
            is TripAlertsViewModel.NoShowFeeAction.Educational ->
                fragment.showDialogIfMissing(
                    CUSTOMER_NOT_SHOWN_DIALOG_EDUCATIONAL,
                    NotShownEducationalDialogConfig
                )
            is TripAlertsViewModel.NoShowFeeAction.Basic ->
                fragment.showDialogIfMissing(
                    CUSTOMER_NOT_SHOWN_DIALOG_BASIC,
                    BasicCustomerNotShownFragmentProvider(alertAction)
                )
            is TripAlertsViewModel.NoShowFeeAction.BasicHelpCenter -> {
                // The URL comes from a string resource id on the action; getString needs the
                // fragment to be attached, else it throws IllegalStateException.
                val helpArticleUrl = fragment.getString(alertAction.basicHelpCenterUrlRes)
                val context = fragment.requireContext()
                @ColorInt val themeActionColor =
                    context.getColorOrFallback(R.attr.colorActionSecondaryDefault)
                // The page opens with an extra action button that leads to the help-center search
                // URL, tinted with the color above.
                fragment.webNavigator.launchUrl(
                    helpArticleUrl, options = WebOptions(
                        false,
                        false,
                        actionButton = WebOptions.ActionButton(
                            description = R.string.helpCenter_search_description,
                            icon = R.drawable.ic_search,
                            iconTint = themeActionColor,
                            destination = Uri.parse(context.getString(R.string.helpCenter_search_url)),
                        )
                    )
                )
            }
        }
    }
}
