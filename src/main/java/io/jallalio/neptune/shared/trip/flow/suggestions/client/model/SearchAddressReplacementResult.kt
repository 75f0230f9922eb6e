/*
 * Turns either a replacement response or a failure into one sealed result. Callers then branch on
 * Success or Error instead of catching exceptions.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.client.model

import logging.Logger

sealed class SearchAddressReplacementResult {

    data class Success(
        val searchAddressReplacements: List<SearchAddressReplacement>,
    ) : SearchAddressReplacementResult()

    data object Error : SearchAddressReplacementResult()

    companion object {
        fun from(response: SearchAddressReplacementResponse): SearchAddressReplacementResult =
            Success(response.searchAddressReplacements)

        /**
         * Logs the throwable first, because the shared Error object keeps no cause.
         */
        fun from(error: Throwable): SearchAddressReplacementResult {
            Logger.logError("Could not get SearchAddressReplacementResult", error)
            return Error
        }
    }
}
