/*
 * Display data for a replacement address suggestion, carrying its id and location.
 */
package address.list

import io.jallalio.neptune.contract.model.Location

data class SearchAddressReplacementViewData(
        val id: String,
        val primaryText: String,
        val secondaryText: String?,
        val location: Location) : ListItem()
