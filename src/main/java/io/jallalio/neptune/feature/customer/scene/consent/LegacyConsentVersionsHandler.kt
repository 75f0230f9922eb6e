/*
 * Reacts to each change of a consent-versions Response for a
 * LegacyMarketingPermissionsConsentFragment. It refreshes the fragment's buttons and logs the new
 * status, then shows the dimmed loader while the request is in progress. On success or error it
 * calls hideLordeTo, and on error it also logs the exception as a warning.
 */
package io.jallalio.neptune.feature.customer.scene.consent

import app.lordeto.hideLordeTo
import app.lordeto.setDimmedLoaderVisible
import io.jallalio.neptune.contract.model.Response
import logging.Logger

class LegacyConsentVersionsHandler(
    private val fragment: LegacyMarketingPermissionsConsentFragment
) : (Response<*, *>) -> Unit {

    override fun invoke(consentVersionsResponse: Response<*, *>): Unit = with(fragment) {
        updateButtonsEnabled()

        val status = consentVersionsResponse.status
        Logger.debug("Customer consent versions response state changed to $status")

        // Any status other than these three leaves the loader as it is.
        when (status) {
            Response.Status.InProgress -> {
                requireActivity().setDimmedLoaderVisible(true)
            }
            Response.Status.Success -> {
                requireActivity().hideLordeTo()
            }
            Response.Status.Error -> {
                requireActivity().hideLordeTo()
                Logger.warn(consentVersionsResponse.exception)
            }
            else -> {}
        }
    }
}
