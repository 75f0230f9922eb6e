/*
 * Turns each address emitted by the repository into a UiState: a null serviceAreaUID gives Set,
 * and any other value gives None. Collection starts in init and runs in viewModelScope until the
 * view model is cleared, and uiState holds None until the first address arrives.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea

import androidx.lifecycle.ViewModel
import app.addressinfo.AddressInfoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

public class AddressInfoOutOfServiceAreaViewModel(public val addressInfoRepository: AddressInfoRepository) : ViewModel() {

    public val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.None)

    init {
        addressInfoRepository.addressInfo
            .onEach { address ->
                uiState.value = if (address.serviceAreaUID == null) {
                    UiState.Set
                } else {
                    UiState.None
                }
            }
            .launchIn(viewModelScope)
    }

    public sealed interface UiState {

        public data object None : UiState

        public data object Set : UiState
    }
}
