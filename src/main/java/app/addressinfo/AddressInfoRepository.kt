package app.addressinfo

import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfo
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the address info of the address selection (singleton id 801): the service-area state that
 * the trip flow works out for the address being selected ([setServiceArea], read by invoking the
 * repository), and the info of the selected pickup or drop-off address ([addressInfo], replaying
 * the latest). [reset] goes back to no state and no address.
 */
class AddressInfoRepository {

    private val serviceArea = MutableStateFlow<AddressInfoState>(AddressInfoState.NoneArea)

    private val selectedAddressInfo = MutableSharedFlow<AddressInfo>(replay = 1)

    val addressInfo: Flow<AddressInfo> = selectedAddressInfo.asSharedFlow()

    operator fun invoke(): StateFlow<AddressInfoState> = serviceArea.asStateFlow()

    fun setServiceArea(state: AddressInfoState) {
        serviceArea.value = state
    }

    fun setAddressInfo(info: AddressInfo) {
        selectedAddressInfo.tryEmit(info)
    }

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun reset() {
        serviceArea.value = AddressInfoState.NoneArea
        selectedAddressInfo.resetReplayCache()
    }
}
