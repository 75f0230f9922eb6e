/*
 * Chooses which rendezvous state to emit by combining a DriveModeFlow, built from the
 * BoardingStatusSource's published trip info, with the boarding state from BoardingStatusFlow. A
 * non-null boarding state takes priority. Otherwise a non-null drive mode is shown, and otherwise
 * NotAvailable. The result is recomputed whenever either input emits.
 */
package app.trip3

import app.trip.boarding.BoardingState
import app.trip.boarding.DriveMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class RendezvousStateFlow(
    private val getTripRendezvousInfo: BoardingStatusSource,
    private val getBoardingAuthenticationStatus: BoardingStatusFlow,
    private val defaultDispatcher: CoroutineDispatcher
) {
    sealed class RendezvousState {
        data class ShowBoardingAuthentication(val boardingAuthenticationStatus: BoardingState) : RendezvousState()
        data class ShowTripRendezvous(val tripRendezvousInfo: DriveMode) : RendezvousState()
        data object NotAvailable : RendezvousState()
    }

    fun observeRendezvousState(): Flow<RendezvousState> {
        // The drive-mode flow runs on the source's own dispatcher, while the combine below runs on
        // this class's defaultDispatcher.
        val tripRendezvousInfoFlow = DriveModeFlow(
            getTripRendezvousInfo.tripInfoRepository.publishedData,
            getTripRendezvousInfo
        ).flowOn(getTripRendezvousInfo.defaultDispatcher)
        return combine(
            tripRendezvousInfoFlow,
            getBoardingAuthenticationStatus.observeBoardingStatus()
        ) { tripRendezvousInfo, boardingAuthenticationStatus ->
            when {
                // A Requested or Confirmed boarding state hides the drive-mode info even when that
                // info is also present. Both subtypes are wrapped unchanged.
                boardingAuthenticationStatus != null -> {
                    when (boardingAuthenticationStatus) {
                        is BoardingState.Requested ->
                            RendezvousState.ShowBoardingAuthentication(boardingAuthenticationStatus)
                        is BoardingState.Confirmed ->
                            RendezvousState.ShowBoardingAuthentication(boardingAuthenticationStatus)
                    }
                }
                tripRendezvousInfo != null -> {
                    when (tripRendezvousInfo) {
                        is DriveMode.Autonomous -> RendezvousState.ShowTripRendezvous(
                            tripRendezvousInfo
                        )
                        is DriveMode.Manual -> RendezvousState.ShowTripRendezvous(
                            tripRendezvousInfo
                        )
                    }
                }
                else -> RendezvousState.NotAvailable
            }
        }.flowOn(defaultDispatcher)
    }
}
