package app.tripmap

import app.trip.waypoints.LockState
import app.trip.waypoints.PickupMode
import app.trip.waypoints.SheetAnchor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the trip map's own state: how the camera is locked, which pickup markers show and where
 * the bottom sheet is anchored. Until set, the camera has no lock, no pickup shows and the sheet
 * anchor is not set.
 */
class TripMapStateRepository {

    private val lockStateFlow = MutableStateFlow<LockState>(LockState.NoLock)
    private val pickupModeFlow = MutableStateFlow<PickupMode>(PickupMode.NoneMode)
    private val sheetAnchorFlow = MutableStateFlow<SheetAnchor>(SheetAnchor.NotSetAnchor)

    val lockState: StateFlow<LockState> = lockStateFlow.asStateFlow()
    val pickupMode: StateFlow<PickupMode> = pickupModeFlow.asStateFlow()
    val sheetAnchorState: StateFlow<SheetAnchor> = sheetAnchorFlow.asStateFlow()

    /** The camera lock, which is what the vehicle's state on the map is resolved from. */
    fun getTripMapState(): Flow<LockState> = lockState

    fun setLockState(lockState: LockState) {
        lockStateFlow.value = lockState
    }

    fun setPickupMode(pickupMode: PickupMode) {
        pickupModeFlow.value = pickupMode
    }

    fun setSheetAnchor(sheetAnchor: SheetAnchor) {
        sheetAnchorFlow.value = sheetAnchor
    }
}
