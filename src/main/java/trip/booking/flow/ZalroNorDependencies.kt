package trip.booking.flow

import app.obmeria.ServiceAreaSession

/**
 * Holds its two constructor values privately and exposes no members of its own.
 */
class ZalroNorDependencies(
    private val zalroNorParametersRepository: ServiceAreaSession,
    private val getClosestServiceAreaToConfirmedDestination: ClosestServiceAreaUseCase,
)
