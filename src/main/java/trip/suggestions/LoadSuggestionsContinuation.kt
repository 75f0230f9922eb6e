/*
 * Gathers address suggestions for a query from three lookups and merges them into one
 * SuggestionsSource result. The lookups are booked addresses, address replacements within the
 * optional bounds, and autocomplete predictions. Each failed lookup falls back to an empty list.
 * Predictions that duplicate a replacement are dropped. Whether the result is Success or Error
 * depends only on the booked-address and autocomplete outcomes, so a failed replacement lookup
 * never causes an error.
 */
package trip.suggestions

import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import app.locations.toLocationBounds
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResult
import logging.Logger
import service.area.ServiceArea
import trip.suggestions.SuggestionsSource.Result
import trip.suggestions.repository.result.BookedAddressesResult

suspend fun SuggestionsSource.loadSuggestions(
    query: String,
    searchBounds: ServiceArea?,
    bookedRequest: AutoCompleteSessionToken,
): Result {
    // The lookups run one after another, and each call is awaited before the next one starts.
    val bookedAddressesResult = zenroVioRepository.searchBookedAddresses(query)
    val bookedAddresses =
        if (bookedAddressesResult is BookedAddressesResult.Success) bookedAddressesResult.bookedAddresses else emptyList()

    val zenroVioResult = zenroVioRepository.searchAddressReplacement(
        query,
        searchBounds?.toLocationBounds()
    )
    val addressReplacements =
        (zenroVioResult as? SearchAddressReplacementResult.Success)?.searchAddressReplacements ?: emptyList()

    val autoCompleteResponse = addressSearchRepository.autocomplete(bookedRequest, query, searchBounds)
    val autoCompleteResultSuccess = autoCompleteResponse is AutoCompletePredictionsResult.Success
    val autoCompletePredictions = (autoCompleteResponse as? AutoCompletePredictionsResult.Success)?.predictions ?: emptyList()


    // Under this case, we want to remove the duplicated auto completion suggestions with recommended address
    val filteredPredictions = autoCompletePredictions.filterNot { autocompletePrediction ->
        addressReplacements.any {
            // Both texts must match exactly. For example, a prediction with the same main text but
            // a different secondary text is kept.
            autocompletePrediction.structuredFormatting.mainText == it.primaryText && autocompletePrediction.structuredFormatting.secondaryText == it.secondaryText
        }
    }

    return if (bookedAddressesResult is BookedAddressesResult.Success && autoCompleteResultSuccess) {
        Logger.debug("Successfully got booked addresses and auto complete predictions")
        Result.Success(bookedAddresses, addressReplacements, filteredPredictions)
    } else {
        // If only the booked-address lookup fails, the result is still Success, with the booked
        // addresses emptied.
        if (bookedAddressesResult is BookedAddressesResult.Error && autoCompleteResultSuccess) {
            Logger.warn("Failed to get booked addresses")
            Result.Success(emptyList(), addressReplacements, filteredPredictions)
        } else {
            if (bookedAddressesResult is BookedAddressesResult.Success && !autoCompleteResultSuccess) {
                // When autocomplete did not succeed, the result is Error only if there are no
                // booked addresses and the failure is not ZeroResults. For example, two booked
                // addresses with any autocomplete failure still yield Success.
                if (bookedAddresses.isEmpty() && autoCompleteResponse !is AutoCompletePredictionsResult.ZeroResults) {
                    Logger.warn("Failed to get auto complete predictions.")
                    Result.Error
                } else {
                    Logger.info("Zero auto complete predictions were found, but found some suggested addresses.")
                    Result.Success(
                        bookedAddresses, addressReplacements, emptyList()
                    )
                }
            } else {
                // Every remaining combination ends here, for example when both lookups failed or
                // when autocomplete returned ZeroResults without booked-address success.
                Logger.warn("Failed to get booked addresses and auto complete predictions")
                Result.Error
            }
        }
    }

}
