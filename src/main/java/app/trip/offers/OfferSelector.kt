/*
 * Publishes selectorState by combining the stored vehicle type, which defaults to Classic, with
 * each non-null RequestTripInfo from the booking repository. Each combined pair goes to a
 * SelectionStateBuilder that holds this selector. That builder reads and writes the four last*
 * fields, so these fields carry each category's selection from one emission to the next. All
 * collectors of selectorState share the same fields. reselectOffer holds the rule that decides
 * when a cached selection is replaced.
 */
package app.trip.offers

import app.booking.VehicleType
import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class OfferSelector(
  val tripPreferencesRepository: TripPreferencesRepository,
  val zalroNorRepository: BookingRepository
) {

  /**
   * The two variants carry the same lists and selections. Only AdHoc also carries displayInfo.
   */
  sealed class OfferSelectionState {
    abstract val selectedOffer: Offer?
    abstract val selectedExpressOffer: Offer?
    abstract val selectedAutonomousOffer: Offer?
    abstract val selectedWheelchairOffer: Offer?
    abstract val offers: List<Offer>
    abstract val expressOffers: List<Offer>
    abstract val autonomousOffers: List<Offer>
    abstract val wheelchairOffers: List<Offer>
    abstract val offerSelectionType: VehicleType

    data class AdHoc(
      override val selectedOffer: Offer?,
      override val selectedExpressOffer: Offer?,
      override val selectedAutonomousOffer: Offer?,
      override val selectedWheelchairOffer: Offer?,
      override val offers: List<Offer>,
      override val expressOffers: List<Offer>,
      override val autonomousOffers: List<Offer>,
      override val wheelchairOffers: List<Offer>,
      override val offerSelectionType: VehicleType,
      val displayInfo: DisplayInfo
    ) : OfferSelectionState()

    data class Prebooked(
      override val selectedOffer: Offer?,
      override val selectedExpressOffer: Offer?,
      override val selectedAutonomousOffer: Offer?,
      override val selectedWheelchairOffer: Offer?,
      override val offers: List<Offer>,
      override val expressOffers: List<Offer>,
      override val autonomousOffers: List<Offer>,
      override val wheelchairOffers: List<Offer>,
      override val offerSelectionType: VehicleType
    ) : OfferSelectionState()
  }

  /**
   * These fields start as null and change only through the onSelect callbacks that
   * SelectionStateBuilder passes to reselectOffer.
   */
  var lastOffer: Offer? = null
  var lastExpressOffer: Offer? = null
  var lastAutonomousOffer: Offer? = null
  var lastWheelchairOffer: Offer? = null

  /** The offers of the current request with each category's selection, for the chosen tab. */
  val selectorState: Flow<OfferSelectionState> = combine(
    tripPreferencesRepository.offerSelectionTypeFlow.map { it ?: VehicleType.Classic },
    zalroNorRepository.getRequestTripInfo().filterNotNull(),
    SelectionStateBuilder(this),
  )

  companion object {
    /**
     * Keeps the selected offer if it is in [offers]; otherwise falls back to the first offer
     * unless the last one is still available.
     */
    fun reselectOffer(
      selectedOffer: Offer?,
      lastOffer: Offer?,
      offers: List<Offer>,
      onSelect: (Offer?) -> Unit
    ) {
      // The first branch keeps a selection that is still offered. The second branch replaces a
      // cached offer that has disappeared with the first offer, or with null when the list is
      // empty. If neither branch applies, the cached offer is still present and onSelect is not
      // called. For example, with offers [A, B] and selected C: last B keeps B, and last D picks
      // A.
      when {
        offers.contains(selectedOffer) -> {
          onSelect(selectedOffer)
        }

        !offers.contains(lastOffer) -> {
          onSelect(offers.firstOrNull())
        }
      }
    }
  }
}
