/*
 * Holds the booking preferences, the origin and destination selections, a referrer id and the
 * chosen offer type, each in its own MutableStateFlow. Most are exposed as read-only StateFlow
 * views. Writes go through the setters, and the two selection setters also refresh the matching
 * named-location flow. reset sends the selections, the preferences and the referrer id back to
 * their start values.
 */
package app.obmeria

import app.booking.LocationSelection
import app.booking.TripPreferences
import app.booking.VehicleType
import io.jallalio.neptune.contract.model.NamedLocation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the trip preferences in memory for the running app. The origin and destination flows
 * follow their selection states: a selected location gives its named location, any other state
 * null. The offer tab picked last outlives [reset].
 */
class TripPreferencesRepositoryImpl : TripPreferencesRepository {

    /**
     * Starts at TripPreferences.DEFAULT; updatePreferences(null) and reset both bring it back to
     * that value.
     */
    private val preferencesState = MutableStateFlow(TripPreferences.DEFAULT)
    private val originSelection = MutableStateFlow<LocationSelection>(LocationSelection.NotSelected())
    private val destinationSelection = MutableStateFlow<LocationSelection>(LocationSelection.NotSelected())
    /**
     * Written only by setOriginSelectionState in this class, always from the selection passed in,
     * so it stays paired with originSelection.
     */
    private val origin = MutableStateFlow<NamedLocation?>(null)
    private val destination = MutableStateFlow<NamedLocation?>(null)
    private val referrerId = MutableStateFlow<String?>(null)
    /**
     * Stays null until the first saveOfferSelectionType call; no method here sets it back to null.
     */
    private val offerSelectionType = MutableStateFlow<VehicleType?>(null)

    override val preferences: StateFlow<TripPreferences> = preferencesState

    override fun update(preferences: TripPreferences) {
        preferencesState.value = preferences
    }

    /**
     * The atomic update copies the latest value, so only seatStatus changes and a concurrent write
     * to other fields is not overwritten.
     */
    override fun update(seatStatus: TripPreferences.SeatStatus) {
        preferencesState.update { it.copy(seatStatus = seatStatus) }
    }

    /**
     * Unlike update(preferences), this accepts null and stores DEFAULT instead.
     */
    override fun updatePreferences(preferences: TripPreferences?) {
        preferencesState.value = preferences ?: TripPreferences.DEFAULT
    }

    override val originSelectionState: StateFlow<LocationSelection> = originSelection

    override val destinationSelectionState: StateFlow<LocationSelection> = destinationSelection

    /**
     * These are two separate writes, so a collector may briefly see the new selection while origin
     * still holds the old location.
     */
    override fun setOriginSelectionState(state: LocationSelection) {
        originSelection.value = state
        origin.value = state.toNamedLocation()
    }

    override fun setDestinationSelectionState(state: LocationSelection) {
        destinationSelection.value = state
        destination.value = state.toNamedLocation()
    }

    /**
     * Returns the backing MutableStateFlow itself rather than a read-only view.
     */
    override fun getOriginFlow(): MutableStateFlow<NamedLocation?> = origin

    override fun getDestinationFlow(): MutableStateFlow<NamedLocation?> = destination

    override fun getReferrerIdFlow(): StateFlow<String?> = referrerId

    override fun setReferrerId(referrerId: String?) {
        this.referrerId.value = referrerId
    }

    override val offerSelectionTypeFlow: StateFlow<VehicleType?> = offerSelectionType

    override fun saveOfferSelectionType(type: VehicleType) {
        offerSelectionType.value = type
    }

    override fun reset() {
        // Going through the setters also clears origin and destination to null.
        setOriginSelectionState(LocationSelection.NotSelected())
        setDestinationSelectionState(LocationSelection.NotSelected())
        preferencesState.value = TripPreferences.DEFAULT
        referrerId.value = null
    }

    /**
     * Example: a Selected state copies its location and its four address texts; NotSelected and
     * any other state give null.
     */
    private fun LocationSelection.toNamedLocation(): NamedLocation? = when (this) {
        is LocationSelection.Selected -> NamedLocation(
            location = location,
            primaryAddress = address.primaryText,
            secondaryAddress = address.secondaryText,
            primaryPoiName = address.primaryPoiText,
            secondaryPoiName = address.secondaryPoiText,
        )
        else -> null
    }
}
