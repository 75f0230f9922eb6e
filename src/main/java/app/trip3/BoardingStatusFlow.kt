/*
 * Derives the boarding state for the current trip by combining published trip info with published
 * boarding authentication info, recomputing on each emission from either. The trip must first
 * resolve to Available through VehicleAvailabilityResolver. Both sources must then carry the same
 * trip id. Only after that does the authentication status choose between Requested, Confirmed or
 * null.
 */
package app.trip3

import app.pusher2.PusherSyncSource
import app.trip.boarding.BoardingState
import io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfo
import io.jallalio.neptune.shared.trip.flow.boarding.authentication.client.pusher.model.BoardingAuthenticationInfoStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class BoardingStatusFlow(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val boardingAuthenticationInfoRepository: PusherSyncSource<BoardingAuthenticationInfo>,
    private val getBoardingInfo: VehicleAvailabilityResolver,
    private val defaultDispatcher: CoroutineDispatcher
) {

    fun observeBoardingStatus(): Flow<BoardingState?> {
        val tripInfoFlow = tripInfoRepository.publishedData
        val boardingAuthinfoFlow = boardingAuthenticationInfoRepository.publishedData
        return combine(
            tripInfoFlow,
            boardingAuthinfoFlow
        ) { tripInfo, boardingAuthenticationInfo: BoardingAuthenticationInfo? ->
            val boardingInfo = getBoardingInfo.resolve(tripInfo)
            when (boardingInfo) {
                is
                VehicleAvailabilityResolver.Availability.NotAvailable -> null
                is VehicleAvailabilityResolver.Availability.Available -> {
                    val tripId =
                        tripInfo?.tripId.takeIf { tripInfo?.tripId == boardingAuthenticationInfo?.tripId }
                    val boardingAuthenticationInfoStatus = boardingAuthenticationInfo?.status
                    when {
                        tripId == null -> null
                        boardingAuthenticationInfoStatus == null -> null
                        else -> {
                            // The label comes from the vehicle that passed the availability check,
                            // not from the authentication info.
                            val vehicleLabel = boardingInfo.vehicle.label
                            // Unrecognized is treated like a missing status and gives null.
                            // Requested passes the NFC capability and the simple-auth flag through
                            // unchanged.
                            when (boardingAuthenticationInfoStatus) {
                                is BoardingAuthenticationInfoStatus.Unrecognized -> null
                                is BoardingAuthenticationInfoStatus.Requested -> {
                                    BoardingState.Requested(
                                        tripId = tripId,
                                        vehicleLabel = vehicleLabel,
                                        authenticationCapabilityNFC = boardingAuthenticationInfoStatus.authenticationCapabilityNFC,
                                        simpleAuthenticationEnabled = boardingAuthenticationInfoStatus.simpleAuthEnabled
                                    )
                                }
                                is BoardingAuthenticationInfoStatus.Confirmed -> {
                                    BoardingState.Confirmed(
                                        tripId = tripId,
                                        vehicleLabel = vehicleLabel
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.flowOn(defaultDispatcher)
    }
}
