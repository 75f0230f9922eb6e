/*
 * Defines a closed set of parcelable place suggestions: an autocomplete prediction keyed by place
 * id and session token, and two address kinds that already carry a location. Because the class is
 * sealed, a when over it can cover all three cases without an else branch.
 */
package app.place.model

import android.os.Parcelable
import address.search.result.AutoCompleteSessionToken
import io.jallalio.neptune.contract.model.Location
import kotlinx.parcelize.Parcelize

public sealed class PlaceSuggestion : Parcelable {

    @Parcelize
    public data class AutoCompletePrediction(
        public val sessionToken: AutoCompleteSessionToken,
        public val placeId: String,
        public val primaryText: String,
        public val secondaryText: String?
    ) : PlaceSuggestion()

    @Parcelize
    public data class BookedAddress(
        public val primaryText: String,
        public val secondaryText: String?,
        public val location: Location
    ) : PlaceSuggestion()

    @Parcelize
    public data class SearchAddressReplacement(
        public val primaryText: String,
        public val secondaryText: String?,
        public val location: Location
    ) : PlaceSuggestion()
}
