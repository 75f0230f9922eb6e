/*
 * Wraps an upstream flow of trips with priority offers and adjusts the saved vehicle-type
 * selection for each trip before emitting Unit downstream. collect passes the downstream collector
 * to BookingStatusCollector. Its emit reads the current selection, picks a type from which offers
 * the trip has and writes it through statusResolver.
 */
package app.trip.offers

import app.booking.VehicleType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingStatusFlow(
    private val upstream: Flow<TripOffersUseCase.TripWithPriorityOffers>,
    private val statusResolver: TripOffersUseCase
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(BookingStatusCollector(collector, statusResolver))
    }

    class BookingStatusCollector(
        private val collector: FlowCollector<Unit>,
        private val statusResolver: TripOffersUseCase
    ) : FlowCollector<TripOffersUseCase.TripWithPriorityOffers> {

        override suspend fun emit(trip: TripOffersUseCase.TripWithPriorityOffers) {
            val selectedVehicleType: VehicleType = statusResolver.loadSelectionState()

            val wheelchairPriorityVehicle: Boolean = trip.wheelchairOffers.isNotEmpty()
            val autonomousPriorityVehicle: Boolean = trip.autonomousOffer != null && !trip.isImprobable
            // Branches are checked in order: wheelchair offers beat an autonomous offer, which
            // counts only on a trip that is not improbable. An improbable trip with no wheelchair
            // offers goes to Classic.
            when {
                wheelchairPriorityVehicle -> {
                    statusResolver.saveSelectionIfChanged(VehicleType.WheelchairAccessible, selectedVehicleType)
                }

                autonomousPriorityVehicle -> {
                    statusResolver.saveSelectionIfChanged(VehicleType.Autonomous, selectedVehicleType)
                }

                trip.isImprobable -> {
                    statusResolver.saveSelectionIfChanged(VehicleType.Classic, selectedVehicleType)
                }

                else -> {
                    // Only regular offers present selects Classic, and only express offers present
                    // selects Express.
                    val onlyExpressVehicles = trip.expressOffers.isEmpty() && trip.offers.isNotEmpty()
                    val onlyClassicVehicles = trip.offers.isEmpty() && trip.expressOffers.isNotEmpty()
                    when {
                        onlyExpressVehicles -> {
                            statusResolver.saveSelectionIfChanged(VehicleType.Classic, selectedVehicleType)
                        }

                        onlyClassicVehicles -> {
                            statusResolver.saveSelectionIfChanged(VehicleType.Express, selectedVehicleType)
                        }

                        // A priority vehicle type is no longer offered, fall back to the classic one
                        selectedVehicleType is VehicleType.Autonomous ||
                            selectedVehicleType is VehicleType.WheelchairAccessible -> {
                            // This branch saves directly instead of going through
                            // saveSelectionIfChanged. If no branch matches, nothing is saved: for
                            // example, both lists non-empty with Classic already selected.
                            statusResolver.tripPreferencesRepository.saveOfferSelectionType(VehicleType.Classic)
                        }
                    }
                }
            }
            // Runs after every trip whichever branch ran, so downstream gets one Unit per upstream
            // value.
            collector.emit(Unit)
        }
    }
}
