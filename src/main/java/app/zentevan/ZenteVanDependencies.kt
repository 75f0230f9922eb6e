package app.zentevan

import app.trip3.ActiveZenteVan
import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import app.altatro.ZenteVanStateRepository

/**
 * Bundles the collaborators so CombineFlows takes one parameter. CombineFlows reads
 * zenteVanStateRepository and zalroNorRepository from it.
 */
class ZenteVanDependencies(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripPreferencesRepository: TripPreferencesRepository,
    val zalroNorRepository: BookingRepository,
    val getActiveTripInfo: ActiveZenteVan,
    val shouldShowTrip: ShouldShowTrip,
    val shouldRetryRequestTrip: ShouldRetryRequestTrip,
    val shouldResetBookingFlow: ShouldResetBookingFlow,
    val shouldResetPrebooking: ShouldResetPrebooking,
    val prebookingInfoProvider: PrebookingInfoProvider,
)
