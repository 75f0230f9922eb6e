package app.obmeria

import app.booking.LocationSelection
import app.booking.TripPreferences
import app.booking.VehicleType
import io.jallalio.neptune.contract.model.NamedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds what the passenger chose for the next trip: origin and destination, the passenger
 * preferences, the referrer and the vehicle type of the offer tab last picked.
 */
interface TripPreferencesRepository {

    /** The current passenger preferences. */
    val preferences: StateFlow<TripPreferences>

    fun tripPreferences(): StateFlow<TripPreferences> = preferences

    fun preferencesFlow(): Flow<TripPreferences> = preferences

    fun getTripPreferencesFlow(): Flow<TripPreferences> = preferences

    /** Replaces the passenger preferences. */
    fun update(preferences: TripPreferences)

    /** Replaces the wheelchair seat status and keeps the other preferences. */
    fun update(seatStatus: TripPreferences.SeatStatus)

    /** Replaces the passenger preferences; null puts back the defaults. */
    fun updatePreferences(preferences: TripPreferences?)

    val originSelectionState: StateFlow<LocationSelection>

    val destinationSelectionState: StateFlow<LocationSelection>

    val originSelectionFlow: Flow<LocationSelection>
        get() = originSelectionState

    val destinationSelectionFlow: Flow<LocationSelection>
        get() = destinationSelectionState

    fun setOriginSelectionState(state: LocationSelection)

    fun setDestinationSelectionState(state: LocationSelection)

    /** The selected origin, null while none is selected. */
    fun getOriginFlow(): MutableStateFlow<NamedLocation?>

    /** The selected destination, null while none is selected. */
    fun getDestinationFlow(): MutableStateFlow<NamedLocation?>

    fun getReferrerIdFlow(): StateFlow<String?>

    fun setReferrerId(referrerId: String?)

    /** The vehicle type of the offer tab last picked, null before any. */
    val offerSelectionTypeFlow: Flow<VehicleType?>

    fun saveOfferSelectionType(type: VehicleType)

    fun setVehicleType(type: VehicleType) = saveOfferSelectionType(type)

    /** Clears origin, destination, preferences and referrer for the next trip. */
    fun reset()
}
