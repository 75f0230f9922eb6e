package app.trip.offers

import app.booking.VehicleType
import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Use case for trip preferences and offers management.
 */
class TripOffersUseCase(
  val tripPreferencesRepository: TripPreferencesRepository,
  private val zalroNorRepository: BookingRepository
) {

  /**
   * Unified model for trip offers and its properties.
   */
  data class TripWithPriorityOffers(
    val tripId: String,
    val offers: List<Offer>,
    val expressOffers: List<Offer>,
    val autonomousOffer: Offer?,
    val wheelchairOffers: List<Offer>,
    val isImprobable: Boolean
  )

  /** Saves the preferred tab for each new set of offers (wheelchair, autonomous, then the only kind offered). */
  fun bookingStatusFlow(): Flow<Unit> =
    BookingStatusFlow(OfferSelectionFlow(zalroNorRepository.getRequestTripInfo().filterNotNull()), this)

  /**
   * Loads the stored offer selection type, falling back to [VehicleType.Classic].
   */
  internal suspend fun loadSelectionState(): VehicleType =
    tripPreferencesRepository.offerSelectionTypeFlow.first() ?: VehicleType.Classic

  /**
   * Persists [newSelectionType] only when it differs from [selectionType].
   */
  fun saveSelectionIfChanged(newSelectionType: VehicleType, selectionType: VehicleType) {
    // An unchanged type causes no write. This skips a redundant repository save, and any emission
    // on the offer selection type flow, when the current type is picked again.
    if (selectionType != newSelectionType) {
      tripPreferencesRepository.saveOfferSelectionType(newSelectionType)
    }
  }
}
