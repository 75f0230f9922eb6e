/*
 * Models the stages of choosing a location: nothing chosen yet, a choice in progress, or a final
 * location paired with its resolved address. Every stage records the LocationSource that led to
 * it.
 */
package app.booking

import io.jallalio.neptune.contract.model.Address
import io.jallalio.neptune.contract.model.Location

sealed class LocationSelection(open val source: LocationSource) {

    /**
     * NotSelected and InProgress default to source Other and carry an optional focus point instead
     * of a final location.
     */
    data class NotSelected(override val source: LocationSource = LocationSource.Other, val focus: Location? = null) : LocationSelection(source)

    data class InProgress(override val source: LocationSource = LocationSource.Other, val focus: Location? = null) : LocationSelection(source)

    data class Selected(override val source: LocationSource, val location: Location, val address: Address) : LocationSelection(source)

    /**
     * isAutomatic is true for AddressLookup, CurrentLocation and InitialSelection, and false for
     * Map, DeepLink and Other.
     */
    sealed class LocationSource(val isAutomatic: Boolean) {
        data object Map : LocationSource(isAutomatic = false)
        data object AddressLookup : LocationSource(isAutomatic = true)
        data object CurrentLocation : LocationSource(isAutomatic = true)
        data object InitialSelection : LocationSource(isAutomatic = true)
        data object DeepLink : LocationSource(isAutomatic = false)
        data object Other : LocationSource(isAutomatic = false)
    }

}
